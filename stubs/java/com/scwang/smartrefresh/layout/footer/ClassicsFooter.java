// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry serves: only the members this app calls, handed on to the served 2.x.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;

/** setDrawableSize(float) comes from 2.x. */
public class ClassicsFooter extends com.scwang.smart.refresh.footer.ClassicsFooter {

    public ClassicsFooter(Context context) {
        super(context);
    }
}
