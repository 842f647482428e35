package com.telrovik.artifact.ui.mime.recorder;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Intent;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.media.audiofx.NoiseSuppressor;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.SeekBar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.blankj.utilcode.util.StringUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.telrovik.artifact.R;
import com.telrovik.artifact.databinding.ActivityRecorderBinding;
import com.telrovik.artifact.ui.mime.audioList.AudioListActivity;
import com.telrovik.artifact.ui.mime.cropping.CroppingActivity;
import com.telrovik.artifact.ui.mime.splicing.SplicingActivity;
import com.telrovik.artifact.ui.mime.text.AudioToTextActivity;
import com.telrovik.artifact.utils.FileUtils;
import com.telrovik.artifact.utils.MediaPlayerUtil;
import com.telrovik.artifact.utils.VTBStringUtils;
import com.telrovik.artifact.utils.VTBTimeUtils;
import com.telrovik.artifact.widget.dialog.FileNameInputDialog;
import com.telrovik.artifact.widget.pop.PopupWindowManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.entitys.AudioItemBaseEntity;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.XXPermissionManager;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Recorder: the microphone is read through AudioRecord into a 16-bit PCM WAV take in the cache
 * (each pause closes it with a fresh header, the next start appends), with the elapsed time and
 * levels on screen and an optional accompaniment playing meanwhile. Saving copies the take into
 * the save folder as a "type_establish" record, which the tools below can then open.
 */
public class RecorderActivity extends BaseActivity<ActivityRecorderBinding, BasePresenter> {

    private String bitRate = "128", samplingRate = "44100";
    private boolean binaural, noiseReduction;
    private File takeFile;
    private volatile long takeBytes;
    private volatile boolean isRecording;
    /** Recording, saving and discarding run one after another on this thread. */
    private final ExecutorService recordExecutor = Executors.newSingleThreadExecutor();
    private final Scheduler recordScheduler = Schedulers.from(recordExecutor);
    private String savedPath, savedDuration, banzouPath;
    private int dndBefore;
    private MediaPlayerUtil playerUtil, banzouPlayer;
    private PopupWindowManager popupWindowManager;
    private FileNameInputDialog nameDialog;
    private FileNameInputDialog.Builder nameBuilder;

    private final ActivityResultLauncher<Intent> banzouLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
            AudioItemBaseEntity item = (AudioItemBaseEntity) result.getData().getSerializableExtra("audio");
            if (item != null) {
                // The previous player is released before the new file is set.
                banzouPlayer.release();
                banzouPath = item.getUrl();
                binding.tvBanzouName.setText(new File(banzouPath).getName());
                binding.switchBanzou.setChecked(true);
                binding.conBanzou.setVisibility(View.VISIBLE);
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_recorder);
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    public void initView() {
        // A fixed cache file, deleted on open, so a new session never appends to an earlier
        // session's take.
        takeFile = new File(getCacheDir(), "recorder_take.wav");
        takeFile.delete();
        playerUtil = new MediaPlayerUtil(null);
        banzouPlayer = new MediaPlayerUtil(null);
        popupWindowManager = new PopupWindowManager(this);
        nameBuilder = new FileNameInputDialog.Builder(mContext);
        nameDialog = nameBuilder.create();
        showParameter();
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        binding.btnRecord.setOnClickListener(this::onClickCallback);
        binding.btnRecordDelete.setOnClickListener(this::onClickCallback);
        binding.swcNoise.setOnCheckedChangeListener((buttonView, isChecked) -> {
            noiseReduction = isChecked;
            showParameter();
        });
        binding.swcDndMode.setOnCheckedChangeListener((buttonView, isChecked) -> setDnd(isChecked));
        // Toggling the switch mid-recording starts or stops the accompaniment at once; while
        // paused it stays silent.
        binding.switchBanzou.setOnCheckedChangeListener((buttonView, isChecked) -> playBanzou(isRecording));
        binding.seekBar01.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                binding.tvBanzouVolume.setText(progress + "%");
                // Progress 0 to 100 maps to volume 0 to 1.
                banzouPlayer.setVolume(progress / 100f);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_record:
                if (isRecording) {
                    pauseRecord();
                } else {
                    XXPermissionManager.requestPermissions(this, false, granted -> {
                        if (granted) {
                            startRecord();
                        }
                    }, Manifest.permission.RECORD_AUDIO);
                }
                break;
            case R.id.btn_record_delete:
                // There is nothing to confirm when there is no take.
                if (hasTake()) {
                    DialogUtil.showConfirmRreceiptDialog(mContext, "", "确定删除当前录音吗？", new ConfirmDialog.OnDialogClickListener() {
                        @Override
                        public void confirm() {
                            deleteTake();
                        }

                        @Override
                        public void cancel() {
                        }
                    });
                }
                break;
            case R.id.btn_audition:
                audition();
                break;
            case R.id.ll_parameter:
                // The take's WAV header holds one format, so the format changes only between takes.
                if (hasTake()) {
                    ToastUtils.showShort("请先删除当前录音再设置参数");
                    return;
                }
                popupWindowManager.showRecorderSetParameter(bitRate, samplingRate, binaural, noiseReduction, (bitRate, samplingRate, binaural, noiseReduction) -> {
                    this.bitRate = bitRate;
                    this.samplingRate = samplingRate;
                    this.binaural = binaural;
                    this.noiseReduction = noiseReduction;
                    showParameter();
                });
                break;
            case R.id.iv_warn:
                popupWindowManager.showRecorderWarn();
                break;
            case R.id.tv_banzou:
                XXPermissionManager.requestPermissions(this, false, granted -> {
                    if (granted) {
                        banzouLauncher.launch(new Intent(mContext, AudioListActivity.class));
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                break;
            case R.id.iv_banzou_delete:
                banzouPlayer.release();
                banzouPath = null;
                binding.conBanzou.setVisibility(View.GONE);
                break;
            case R.id.tv_save_name:
                nameBuilder.setName(binding.tvSaveName.getText().toString(), "wav").setOkListener((view, position, obj) -> {
                    binding.tvSaveName.setText(obj.toString());
                    ToastUtils.showShort(String.format(getString(R.string.alert_title_success), "重命名"));
                });
                nameDialog.show();
                break;
            case R.id.tv_save:
                if (!hasTake()) {
                    ToastUtils.showShort("请先录音");
                    return;
                }
                DialogUtil.showConfirmRreceiptDialog(mContext, "", getString(R.string.toast_warn_error_05), new ConfirmDialog.OnDialogClickListener() {
                    @Override
                    public void confirm() {
                        saveTake();
                    }

                    @Override
                    public void cancel() {
                    }
                });
                break;
            case R.id.tv_totext:
                openTool(AudioToTextActivity.class);
                break;
            case R.id.tv_to_bud:
                openTool(SplicingActivity.class);
                break;
            case R.id.tv_cropping:
                openTool(CroppingActivity.class);
                break;
        }
    }

    private boolean hasTake() {
        // True from the first tap, before any bytes reach the file.
        return isRecording || takeBytes > 0;
    }

    private void showParameter() {
        binding.tvVocalTract.setText(binaural ? "双声道" : "单声道");
        binding.tvHz.setText(samplingRate + "Hz");
        binding.tvKbs.setText(bitRate + "kbps");
        binding.tvNoise.setText(noiseReduction ? "降噪:开" : "降噪:关");
        binding.swcNoise.setChecked(noiseReduction);
    }

    private void startRecord() {
        int rate = Integer.parseInt(samplingRate);
        int channels = binaural ? 2 : 1;
        int config = binaural ? AudioFormat.CHANNEL_IN_STEREO : AudioFormat.CHANNEL_IN_MONO;
        // The buffer size is in bytes and is at least one read's worth. For 44100 Hz mono that is
        // 8820 bytes, the 4410 samples of 100 ms read below.
        AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, rate, config, AudioFormat.ENCODING_PCM_16BIT,
                Math.max(AudioRecord.getMinBufferSize(rate, config, AudioFormat.ENCODING_PCM_16BIT), rate * channels / 5));
        // Suppression applies only when the switch is on and the device offers it; create can
        // return null, hence the check below.
        NoiseSuppressor suppressor = noiseReduction && NoiseSuppressor.isAvailable() ? NoiseSuppressor.create(audioRecord.getAudioSessionId()) : null;
        if (suppressor != null) {
            suppressor.setEnabled(true);
        }
        // This is set before the loop is queued, so hasTake holds at once and the loop passes its
        // first check.
        isRecording = true;
        showRecording(true);
        // Audition is paused so the take is not played back while recording.
        playerUtil.pauseMusic();
        binding.btnAudition.setImageResource(R.mipmap.iv_play_s);
        playBanzou(true);
        // This runs on the single record thread, so each take writes its header before a later
        // start, audition, save or delete task begins.
        Observable.<Integer>create(emitter -> {
            // 100 ms of samples per read; each read gives one level for the wave views.
            short[] buffer = new short[rate * channels / 10];
            // WAV samples are little-endian, two bytes per 16-bit sample.
            ByteBuffer bytes = ByteBuffer.allocate(buffer.length * 2).order(ByteOrder.LITTLE_ENDIAN);
            try (RandomAccessFile out = new RandomAccessFile(takeFile, "rw")) {
                // A new take leaves the first 44 bytes free for the header. A take resumed after a
                // pause appends after its data, and its header is rewritten at the next pause.
                out.seek(Math.max(44, out.length()));
                audioRecord.startRecording();
                while (isRecording) {
                    int read = audioRecord.read(buffer, 0, buffer.length);
                    int max = 0;
                    // Only the part this read filled, up to the buffer position, is written.
                    bytes.clear();
                    for (int i = 0; i < read; i++) {
                        bytes.putShort(buffer[i]);
                        max = Math.max(max, Math.abs(buffer[i]));
                    }
                    out.write(bytes.array(), 0, bytes.position());
                    // This is the data length without the header. The field is volatile because
                    // the main thread reads it for hasTake and the timer.
                    takeBytes = out.length() - 44;
                    emitter.onNext(max);
                }
                // This runs on every pause, once the loop ends. The 44 bytes at the front are
                // rewritten to cover all data so far, so each pause leaves a playable file. For
                // one second of 44100 Hz mono, takeBytes is 88200, the RIFF size 88236, the byte
                // rate 88200 and the block align 2.
                ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
                header.put("RIFF".getBytes()).putInt((int) (36 + takeBytes)).put("WAVEfmt ".getBytes()).putInt(16)
                        .putShort((short) 1).putShort((short) channels).putInt(rate).putInt(rate * channels * 2)
                        .putShort((short) (channels * 2)).putShort((short) 16).put("data".getBytes()).putInt((int) takeBytes);
                out.seek(0);
                out.write(header.array());
            } finally {
                // The recorder and suppressor are released even when a read or write throws.
                audioRecord.stop();
                audioRecord.release();
                if (suppressor != null) {
                    suppressor.release();
                }
            }
        }).subscribeOn(recordScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(max -> {
                    binding.record.addAmplitude(max);
                    binding.recordingView.setAmplitude(max / 32767f);
                    // Elapsed time comes from the data size: 88200 bytes at 44100 Hz mono is 1000
                    // ms.
                    binding.txtProgress.setText(VTBStringUtils.millisecondsConvertToHMS(takeBytes * 1000 / (rate * channels * 2)));
                });
    }

    private void pauseRecord() {
        isRecording = false;
        showRecording(false);
        playBanzou(false);
        binding.recordingView.setAmplitude(0);
    }

    private void showRecording(boolean recording) {
        binding.btnRecord.setImageResource(recording ? android.R.drawable.ic_media_pause : android.R.drawable.ic_btn_speak_now);
        binding.tvRecorder.setText(recording ? "录音中，点击暂停" : "点击继续录音");
    }

    /** The accompaniment sounds only while recording, with its switch on, at the seek bar's volume. */
    private void playBanzou(boolean play) {
        if (!play || banzouPath == null || !binding.switchBanzou.isChecked()) {
            banzouPlayer.pauseMusic();
        } else if (banzouPlayer.isMediaPlayerNull()) {
            // Preparing can finish after a pause, so playback starts only if recording is still
            // going.
            banzouPlayer.startMusic(banzouPath, mp -> {
                banzouPlayer.setVolume(binding.seekBar01.getProgress() / 100f);
                if (isRecording) {
                    banzouPlayer.rePlayMusic();
                }
            }, null);
        } else {
            banzouPlayer.rePlayMusic();
        }
    }

    /** Plays the take from its start, or stops it when it is playing; a running recording is paused first. */
    private void audition() {
        if (playerUtil.isPlaying()) {
            playerUtil.pauseMusic();
            binding.btnAudition.setImageResource(R.mipmap.iv_play_s);
            return;
        }
        if (!hasTake()) {
            ToastUtils.showShort("请先录音");
            return;
        }
        if (isRecording) {
            pauseRecord();
        }
        // Queued behind the recording, so the take's header is written before it plays.
        Observable.just(takeFile.getPath()).subscribeOn(recordScheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(path -> {
            if (playerUtil.isMediaPlayerNull()) {
                playerUtil.startMusic(path, mp -> {
                    playerUtil.rePlayMusic();
                    binding.btnAudition.setImageResource(R.mipmap.iv_stop_s);
                }, mp -> binding.btnAudition.setImageResource(R.mipmap.iv_play_s));
            } else {
                playerUtil.next(path);
            }
        });
    }

    private void deleteTake() {
        if (isRecording) {
            pauseRecord();
        }
        // The player lets go of the take before it is deleted.
        playerUtil.release();
        binding.btnAudition.setImageResource(R.mipmap.iv_play_s);
        // The reset and delete are queued behind the recording loop, so its last takeBytes update
        // and header write cannot land after them.
        Observable.fromCallable(() -> {
            takeBytes = 0;
            return takeFile.delete();
        }).subscribeOn(recordScheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(deleted -> {
            binding.txtProgress.setText(VTBStringUtils.millisecondsConvertToHMS(0));
            binding.record.clear();
            binding.recordingView.clear();
            binding.tvRecorder.setText("点击开始录音");
        });
    }

    private void saveTake() {
        if (isRecording) {
            pauseRecord();
        }
        showLoadingDialog();
        // An empty name falls back to a timestamp.
        String name = StringUtils.isEmpty(binding.tvSaveName.getText().toString()) ? VTBTimeUtils.currentDateParserLong() : binding.tvSaveName.getText().toString();
        // Read on the main thread before the copy; 44100 Hz stereo gives 176400 bytes per second.
        int bytesPerSecond = Integer.parseInt(samplingRate) * (binaural ? 4 : 2);
        Observable.fromCallable(() -> {
            // This runs after the loop has written the header, so the copy is a complete WAV.
            String path = FileUtils.getSavePath(mContext) + File.separator + name + ".wav";
            // An existing file of that name is kept; the new one gets a timestamp appended.
            if (FileUtils.isPathExist(path)) {
                path = FileUtils.getSavePath(mContext) + File.separator + name + VTBTimeUtils.currentDateParserLong() + ".wav";
            }
            // An empty path tells the subscriber that the save failed.
            if (!FileUtils.copyFile(takeFile.getPath(), path)) {
                return "";
            }
            VTBStringUtils.insert(mContext, path, "type_establish");
            savedDuration = VTBStringUtils.durationToString((int) (takeBytes * 1000 / bytesPerSecond));
            return path;
        }).subscribeOn(recordScheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(path -> {
            hideLoadingDialog();
            if (StringUtils.isEmpty(path)) {
                ToastUtils.showShort(getString(R.string.toast_warn_error_save_02));
                return;
            }
            savedPath = path;
            binding.txtName.setText(new File(path).getName());
            ToastUtils.showShort(getString(R.string.toast_warn_success_save));
        });
    }

    /** The tools work on the saved file, so they open only after a save. */
    private void openTool(Class<?> tool) {
        // Path and duration come from the last save, not from the take as it stands now.
        if (StringUtils.isEmpty(savedPath)) {
            ToastUtils.showShort("请先保存录音");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("path", savedPath);
        bundle.putString("duration", savedDuration);
        skipAct(tool, bundle);
    }

    /** Do-not-disturb while the switch is on; without the policy access the system screen for it opens. */
    private void setDnd(boolean on) {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Without policy access, switching on is undone and the settings screen opens; switching
        // off changes nothing.
        if (!manager.isNotificationPolicyAccessGranted()) {
            if (on) {
                binding.swcDndMode.setChecked(false);
                startActivity(new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS));
            }
            return;
        }
        if (on) {
            // The filter in force is kept only when switching on, and is restored when switching
            // off.
            dndBefore = manager.getCurrentInterruptionFilter();
        }
        manager.setInterruptionFilter(on ? NotificationManager.INTERRUPTION_FILTER_NONE : dndBefore);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Setting this ends the loop, so its header is written and the recorder released; shutdown
        // still runs the tasks already queued.
        isRecording = false;
        // Leaving the screen restores the filter that was in force before.
        if (binding.swcDndMode.isChecked()) {
            setDnd(false);
        }
        playerUtil.release();
        banzouPlayer.release();
        recordExecutor.shutdown();
    }
}
