/*
 * Wraps VideoView and captures the MediaPlayer in its own prepared listener, so looping and
 * seek-complete settings made before preparation take effect once a player exists. Settings made
 * after preparation go straight to the stored player. start and pause notify an optional
 * play-state listener after delegating to VideoView. Video size reads 0 until prepared.
 */
package com.lanrilia.fcp_mosaic.video.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * VideoView that also loops, reports seeks, play/pause changes and the video's size, through the
 * MediaPlayer it gets when prepared.
 */
public class MyVideoView extends VideoView {
    private MediaPlayer player;
    private boolean looping;
    private MediaPlayer.OnPreparedListener preparedListener;
    private MediaPlayer.OnSeekCompleteListener seekCompleteListener;
    private OnPlayStateListener playStateListener;

    public interface OnPlayStateListener {
        void onPlayState(boolean isPlaying);
    }

    public MyVideoView(Context context) {
        this(context, null);
    }

    public MyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registered on the superclass once in the constructor; the override below only stores the
        // caller's listener, so callers cannot replace this one, and it forwards to theirs.
        super.setOnPreparedListener(mp -> {
            player = mp;
            mp.setLooping(looping);
            mp.setOnSeekCompleteListener(seekCompleteListener);
            if (preparedListener != null) {
                preparedListener.onPrepared(mp);
            }
        });
    }

    public void setVideoPath(Uri uri) {
        setVideoURI(uri);
    }

    @Override
    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        preparedListener = listener;
    }

    /**
     * Stored as well as applied, so each player prepared later receives it too.
     */
    public void setOnSeekCompleteListener(MediaPlayer.OnSeekCompleteListener listener) {
        seekCompleteListener = listener;
        if (player != null) {
            player.setOnSeekCompleteListener(listener);
        }
    }

    public void setOnPlayStateListener(OnPlayStateListener listener) {
        playStateListener = listener;
    }

    public boolean isLooping() {
        return looping;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        if (player != null) {
            player.setLooping(looping);
        }
    }

    public int getVideoWidth() {
        return player == null ? 0 : player.getVideoWidth();
    }

    public int getVideoHeight() {
        return player == null ? 0 : player.getVideoHeight();
    }

    @Override
    public void start() {
        super.start();
        if (playStateListener != null) {
            playStateListener.onPlayState(true);
        }
    }

    @Override
    public void pause() {
        super.pause();
        if (playStateListener != null) {
            playStateListener.onPlayState(false);
        }
    }
}
