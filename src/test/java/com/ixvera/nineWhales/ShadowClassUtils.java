package com.ixvera.nineWhales;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;

/**
 * The host's part: ARouter finds its generated route tables by scanning the APK's dex files, which
 * a Robolectric run has none of; this lists them from the class path instead.
 */
@Implements(className = "com.alibaba.android.arouter.utils.ClassUtils")
public class ShadowClassUtils {

    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws Exception {
        Set<String> classNames = new HashSet<>();
        String path = packageName.replace('.', '/');
        Enumeration<URL> dirs = ShadowClassUtils.class.getClassLoader().getResources(path);
        while (dirs.hasMoreElements()) {
            File[] files = new File(dirs.nextElement().toURI()).listFiles();
            for (File file : files == null ? new File[0] : files) {
                if (file.getName().endsWith(".class")) {
                    classNames.add(packageName + "." + file.getName().replace(".class", ""));
                }
            }
        }
        return classNames;
    }
}
