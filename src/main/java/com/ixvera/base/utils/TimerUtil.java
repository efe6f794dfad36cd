/*
 * Runs a one-shot 60-second countdown on a TextView and disables it until the countdown ends.
 */
package com.ixvera.base.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码按钮的 60 秒倒计时
 */
public class TimerUtil {

    private final TextView textView;

    public TimerUtil(TextView textView) {
        this.textView = textView;
    }

    /**
     * 倒计时期间按钮不可点，显示剩余秒数；结束后恢复可点并显示“重新获取”
     */
    public void timers() {
        textView.setEnabled(false);
        // Each timers call starts a new independent timer; nothing here cancels an earlier one.
        new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Adding 500 ms before dividing rounds to the nearest second: 59,980 ms shows 60s
                // rather than 59s.
                textView.setText((millisUntilFinished + 500) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                textView.setEnabled(true);
                textView.setText("重新获取");
            }
        }.start();
    }
}
