package com.ixvera.nineWhales.home;

import com.ixvera.nineWhales.Launcher;
import com.ixvera.nineWhales.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.ixvera.nineWhales.home.Feed.*;

@RunWith(RobolectricTestRunner.class)
public class ProbeTest {
    @Test
    public void probe() {
        MainActivity main = main();
        for (int i = 0; i < 3; i++) {
            TiktokFragment f = tab(main, i);
            System.out.println("PROBE tab " + i + " items=" + items(f) + " shown=" + (shown(f) == null ? -1 : shownPos(f))
                    + " playing=" + playing(f) + " player=" + player(f) + " hidden=" + f.isHidden());
        }
        TiktokFragment rec = tab(main, 2);
        System.out.println("PROBE author=" + text(shown(rec), R.id.tv_author) + " like=" + text(shown(rec), R.id.tv_like_num)
                + " h=" + list(rec).getHeight() + " playnum1=" + num(video(4), "play_num"));
    }
}
