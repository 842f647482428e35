/*
 * Binds recorded-audio history entries to list rows and plays one entry at a time inside its row.
 * Each row shows name, size, duration and creation time, an edit panel toggled by the overflow
 * icon, and a player panel shown when the entry's showPlay flag is set. Action taps go to the
 * BaseAdapterOnClick given to the constructor, while play, rewind and forward call the player from
 * MediaPlayerHelper.getInstance directly. All rows share playIndex, isPlaybackStarted and timer:
 * the host picks the active row with setPlayIndex, progress ticks and skips act only on that row,
 * and stop() pauses playback and ends the ticking.
 */
package com.zentatix.voice.ui.adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.SeekBar;

import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;
import com.viterbi.common.utils.LogUtil;
import com.zentatix.voice.R;
import com.zentatix.voice.entitys.AudioHistoryEntity;
import com.zentatix.voice.utils.MediaPlayerHelper;
import com.zentatix.voice.utils.VTBStringUtils;
import com.zentatix.voice.utils.VTBTimeUtils;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class AudioHistoryAdapter extends BaseRecylerAdapter<AudioHistoryEntity> {

    private BaseAdapterOnClick onClick;
    /**
     * -1 means no row is selected. Only setPlayIndex changes it, and a row's bound position is
     * compared with it to decide which row shows the pause icon and receives progress ticks and
     * skips.
     */
    private int playIndex = -1;
    private Context context;
    /**
     * Set true in onPrepared and false in onCompletion. Together with playIndex it gates the play
     * icon, the ticking task and both skip buttons.
     */
    private boolean isPlaybackStarted;
    /**
     * One timer serves all rows; it is created on first prepare and cancelled and set to null on
     * pause, completion or stop().
     */
    private Timer timer;

    public AudioHistoryAdapter(Context context, List<AudioHistoryEntity> datas, int layoutId, BaseAdapterOnClick onClick) {
        super(context, datas, layoutId);
        this.context = context;
        this.onClick = onClick;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        holder.setText(R.id.tv_name, mDatas.get(position).getName());
        holder.setText(R.id.tv_size, mDatas.get(position).getSize());
        holder.setText(R.id.tv_duration, mDatas.get(position).getDuration());
        holder.setText(R.id.tv_time, VTBTimeUtils.formatDateTime((mDatas.get(position).getCreateTime())));
        // Toggles this entry's edit panel and closes its player panel, then rebinds only this row
        // so the visibility checks below apply again.
        holder.getImageView(R.id.iv_other).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDatas.get(position).setShowEdit(!mDatas.get(position).isShowEdit());
                mDatas.get(position).setShowPlay(false);
                notifyItemChanged(position);
            }
        });
        if (mDatas.get(position).isShowEdit()) {
            holder.getView(R.id.ll_edit).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.ll_edit).setVisibility(View.GONE);
        }

        // The player panel takes priority: when showPlay is set, ll_edit is hidden even if
        // showEdit is also true.
        if (mDatas.get(position).isShowPlay()) {
            holder.getView(R.id.ll_edit).setVisibility(View.GONE);
            holder.getView(R.id.con_play).setVisibility(View.VISIBLE);
            // The player state is shared by every row, so all three checks are needed: a row that
            // is not the selected index shows the start icon even while another entry is playing.
            if (isPlaybackStarted && playIndex == position && MediaPlayerHelper.getInstance(context).isPlaying()) {
                holder.setImageResource(R.id.iv_play, R.mipmap.ic_play_stop);
            } else {
                holder.setImageResource(R.id.iv_play, R.mipmap.ic_play_start);
            }
        } else {
            holder.getView(R.id.con_play).setVisibility(View.GONE);
        }

        // The six action views below all pass the same position and entity, so the receiver can
        // tell the actions apart only by the clicked view v. Positions are captured at bind time,
        // so rows must be rebound after items are inserted or removed.
        holder.getTextView(R.id.tv_clip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    onClick.baseOnClick(v, position, mDatas.get(position));
                }
            }
        });

        holder.getTextView(R.id.tv_export).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    onClick.baseOnClick(v, position, mDatas.get(position));
                }
            }
        });

        holder.getTextView(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    onClick.baseOnClick(v, position, mDatas.get(position));
                }
            }
        });

        holder.getTextView(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    onClick.baseOnClick(v, position, mDatas.get(position));
                }
            }
        });

        holder.getTextView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    onClick.baseOnClick(v, position, mDatas.get(position));
                }
            }
        });

        holder.getTextView(R.id.tv_edit_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    onClick.baseOnClick(v, position, mDatas.get(position));
                }
            }
        });

        holder.getImageView(R.id.iv_play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // A tap while anything is playing pauses it, even if another row started it.
                    // Otherwise this row's file is loaded and playback starts in onPrepared.
                    if (MediaPlayerHelper.getInstance(context).isPlaying()) {
                        MediaPlayerHelper.getInstance(context).pause();
                        holder.setImageResource(R.id.iv_play, R.mipmap.ic_play_start);
                        timer.cancel();
                        timer = null;
                    } else {
                        holder.setImageResource(R.id.iv_play, R.mipmap.ic_play_stop);
                        MediaPlayerHelper.getInstance(context).setUrl(mDatas.get(position).getPath());
                        MediaPlayerHelper.getInstance(context).setOnMeidaPlayerHelperListener(new MediaPlayerHelper.OnMeidaPlayerHelperListener() {
                            @Override
                            public void onPrepared(final MediaPlayer mp) {
                                // The seek bar max is the duration in milliseconds, so
                                // getCurrentPosition values can be used directly as progress.
                                MediaPlayerHelper.getInstance(context).start();
                                ((SeekBar) holder.getView(R.id.seekBar)).setMax(mp.getDuration());

                                holder.setText(R.id.tv_play_duration, VTBStringUtils.durationToString(mp.getDuration()));
                                isPlaybackStarted = true;
                                // A timer left from an earlier prepare is reused, so another task
                                // is added to that same Timer instead of creating a second one.
                                if (timer == null) {
                                    timer = new Timer();
                                }
                                // The task runs at once and then every 1000 ms on the Timer's own
                                // thread, so each UI update below is posted to a view to run on
                                // the main thread.
                                timer.schedule(new TimerTask() {
                                    @Override
                                    public void run() {
                                        // A row that is not the selected index skips the tick, so
                                        // progress appears only in the row chosen through
                                        // setPlayIndex.
                                        if (!isPlaybackStarted || playIndex != position) return;
                                        ((SeekBar) holder.getView(R.id.seekBar)).post(new Runnable() {
                                            @Override
                                            public void run() {
                                                ((SeekBar) holder.getView(R.id.seekBar)).setProgress(mp.getCurrentPosition());
                                            }
                                        });
                                        holder.getTextView(R.id.tv_play_current).post(new Runnable() {
                                            @Override
                                            public void run() {
                                                LogUtil.e("-----------", "刷新" + mp.getCurrentPosition());
                                                holder.setText(R.id.tv_play_current, VTBStringUtils.durationToString(mp.getCurrentPosition()));
                                            }
                                        });


                                    }
                                }, 0, 1000);

                            }

                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                // Clearing the shared flag stops the skip buttons and the ticking
                                // task from acting, and cancelling the timer drops every scheduled
                                // tick.
                                isPlaybackStarted = false;
                                holder.setImageResource(R.id.iv_play, R.mipmap.ic_play_start);
                                timer.cancel();
                                timer = null;
                            }
                        });

                    }


                } catch (IllegalArgumentException e) {
                    // Errors from any player call above are only printed, and the row keeps
                    // whatever icon it had already been switched to.
                    e.printStackTrace();
                } catch (SecurityException e) {
                    e.printStackTrace();  //打印异常信息
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });

        holder.getTextView(R.id.tv_play_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rewinds 15 seconds, clamped at the start. At 9000 ms it seeks to 0; at 40000 ms
                // it seeks to 25000. Only the started, selected row reacts, and only while
                // playing.
                if (!isPlaybackStarted || playIndex != position) return;
                if (MediaPlayerHelper.getInstance(context).isPlaying()) {
                    int curr = MediaPlayerHelper.getInstance(context).getCurrentPosition();
                    if (curr <= 15000) {
                        MediaPlayerHelper.getInstance(context).seekTo(0);
                    } else {
                        MediaPlayerHelper.getInstance(context).seekTo(curr - 15000);
                    }
                }
            }
        });
        holder.getTextView(R.id.tv_play_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isPlaybackStarted || playIndex != position) return;
                if (MediaPlayerHelper.getInstance(context).isPlaying()) {

                    // Skips forward 15 seconds, clamped at the end. On a 60000 ms track at 50000
                    // ms, the target 65000 is past the duration, so it seeks to 60000 and moves
                    // the bar to the end at once. Otherwise the bar catches up on the next tick,
                    // up to a second later.
                    int targetPosition = MediaPlayerHelper.getInstance(context).getCurrentPosition() + 15000;
                    if (targetPosition >= MediaPlayerHelper.getInstance(context).getDuration()) {
                        MediaPlayerHelper.getInstance(context).seekTo(MediaPlayerHelper.getInstance(context).getDuration());
                        ((SeekBar) holder.getView(R.id.seekBar)).setProgress(MediaPlayerHelper.getInstance(context).getDuration());
                    } else {
                        MediaPlayerHelper.getInstance(context).seekTo(targetPosition);
                    }
                }
            }
        });
    }

    /**
     * Rebinds every row, not just the old and new ones, so each play icon is checked again against
     * the new index.
     */
    public void setPlayIndex(int playIndex) {
        this.playIndex = playIndex;
        notifyDataSetChanged();
    }

    /**
     * Pauses rather than stops, so the shared player keeps its loaded source; the timer is
     * cancelled, and the next prepare creates a new one.
     */
    public void stop() {
        if (MediaPlayerHelper.getInstance(context).isPlaying()) {
            MediaPlayerHelper.getInstance(context).pause();
        }
        // The timer can already be null if nothing was prepared, or if playback was paused or
        // completed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

}
