/*
 * Plays one video URL with a MediaPlayer that renders onto a TextureView, and passes every state
 * change on to the attached controller. start builds a fresh player from IDLE or ERROR, and
 * otherwise resumes. pause and resume also set a flag that onPrepared reads, so a pause during
 * PREPARING keeps the video paused once it is ready. The surface and the player are created
 * independently, and whichever is ready second connects them. When the video size changes, the
 * texture is resized to fit inside the view while keeping the aspect ratio.
 */
package com.ixvera.lib.tiktok.videoplayer.player;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.ixvera.lib.tiktok.widget.TikTokController;

/**
 * 视频播放器：MediaPlayer解码，画面绘制在TextureView上
 */
public class VideoView extends FrameLayout implements TextureView.SurfaceTextureListener {
    /**
     * Play states, also passed on to the controller through setPlayState.
     */
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PLAYING = 2;
    public static final int STATE_PAUSED = 3;

    private MediaPlayer mMediaPlayer;
    private TextureView mTextureView;
    private Surface mSurface;
    private TikTokController mController;
    private String mUrl;
    private boolean mLooping;
    /**
     * Changed only through setPlayState, so the controller sees every transition.
     */
    private int mCurrentState = STATE_IDLE;
    /**
     * 准备完成后是否开始播放(准备中调用pause会置为false)
     */
    private boolean mPlayOnPrepared;

    public VideoView(Context context) {
        super(context);
        mTextureView = new TextureView(context);
        mTextureView.setSurfaceTextureListener(this);
        // The texture view fills the frame until fitVideoSize sets its size from the video.
        addView(mTextureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public void setVideoController(TikTokController controller) {
        mController = controller;
    }

    /**
     * 空闲时开始准备并播放，暂停时继续播放
     */
    public void start() {
        // Any leftover player, for example from a failed attempt, is released before a new one is
        // prepared.
        if (mCurrentState == STATE_IDLE || mCurrentState == STATE_ERROR) {
            release();
            startPrepare();
        } else {
            // In PREPARING this only sets mPlayOnPrepared, so playback starts when preparation
            // ends; in PLAYING it changes nothing.
            resume();
        }
    }

    public void pause() {
        if (mCurrentState == STATE_PLAYING) {
            mMediaPlayer.pause();
            setPlayState(STATE_PAUSED);
        }
        // Cleared in every state, so a pause during PREPARING holds the video once it is ready.
        mPlayOnPrepared = false;
    }

    public void resume() {
        if (mCurrentState == STATE_PAUSED) {
            mMediaPlayer.start();
            setPlayState(STATE_PLAYING);
        }
        // Set in every state, which undoes an earlier pause made during PREPARING.
        mPlayOnPrepared = true;
    }

    public void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        // IDLE is reported even when there was no player, so the controller shows its idle look.
        setPlayState(STATE_IDLE);
    }

    public boolean isPlaying() {
        return mCurrentState == STATE_PLAYING;
    }

    public boolean isPrepare() {
        return mCurrentState == STATE_PREPARING;
    }

    private void startPrepare() {
        // Reset to true for each new preparation, which discards any earlier pause.
        mPlayOnPrepared = true;
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setLooping(mLooping);
        // If the texture is not ready yet, onSurfaceTextureAvailable attaches the surface later.
        if (mSurface != null) {
            mMediaPlayer.setSurface(mSurface);
        }
        mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // 准备期间被暂停：保持暂停，等待start/resume
                if (mPlayOnPrepared) {
                    // Reached with the flag false only when pause ran during PREPARING; the player
                    // then stays prepared but paused.
                    mp.start();
                    setPlayState(STATE_PLAYING);
                } else {
                    setPlayState(STATE_PAUSED);
                }
            }
        });
        mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                setPlayState(STATE_ERROR);
                // Returning true marks the error as handled, so MediaPlayer does not also call its
                // completion listener.
                return true;
            }
        });
        mMediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                fitVideoSize(width, height);
            }
        });
        try {
            mMediaPlayer.setDataSource(mUrl);
            mMediaPlayer.prepareAsync();
            // PREPARING is set only after prepareAsync returns; a bad data source throws before
            // that and goes to ERROR.
            setPlayState(STATE_PREPARING);
        } catch (Exception e) {
            setPlayState(STATE_ERROR);
        }
    }

    /**
     * 按视频宽高比缩放画面，居中显示
     */
    private void fitVideoSize(int videoWidth, int videoHeight) {
        // Returns early while the video or this view has no size yet, because dividing by a zero
        // video dimension would give infinity.
        if (videoWidth == 0 || videoHeight == 0 || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // The smaller ratio makes the whole video fit. For example, a 1080×1920 view and a
        // 1920×1080 video give min(0.5625, 1.78) = 0.5625, so the texture becomes 1080×607.
        float scale = Math.min((float) getWidth() / videoWidth, (float) getHeight() / videoHeight);
        LayoutParams params = (LayoutParams) mTextureView.getLayoutParams();
        params.width = (int) (videoWidth * scale);
        params.height = (int) (videoHeight * scale);
        // The CENTER gravity set in the constructor keeps the smaller texture centred.
        mTextureView.setLayoutParams(params);
    }

    private void setPlayState(int state) {
        mCurrentState = state;
        if (mController != null) {
            mController.setPlayState(state);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // Attached at once if the player already exists; otherwise startPrepare attaches it.
        mSurface = new Surface(surfaceTexture);
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurface(mSurface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (mMediaPlayer != null) {
            // The surface is detached from the player before it is released.
            mMediaPlayer.setSurface(null);
        }
        mSurface.release();
        mSurface = null;
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
