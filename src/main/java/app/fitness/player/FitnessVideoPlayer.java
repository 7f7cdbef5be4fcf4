/*
 * Plays a list of exercise clips one after another, queuing each clip as its count of repeated
 * media items, and drives two progress bars plus an optional listener from the control view's
 * progress callbacks. setSegments must come first: it stores the list, sizes the total bar and
 * starts the first clip. After that, the ended-state callback and the next and previous buttons
 * move segmentIndex and reload. Progress is summed as deltas between callbacks into
 * segmentProgress and totalProgress.
 */
package app.fitness.player;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.dravelio.classes.R;
import com.dravelio.classes.databinding.ActivityFitnessTestBinding;

import java.util.ArrayList;
import java.util.List;

public class FitnessVideoPlayer extends BasePlayer {

    private List<ExerciseClip> segments;
    private VideoPlaybackListener listener;
    private final ActivityFitnessTestBinding binding;
    private long lastPosition;
    private long segmentProgress;
    private long totalProgress;
    /**
     * This value start with 0
     */
    private int segmentIndex;

    public FitnessVideoPlayer(Context context, ActivityFitnessTestBinding binding) {
        // Uses the external-controls constructor, so the player is already attached to
        // playerController when bindControls runs.
        super(context, binding.videoView, binding.playerController);

        this.binding = binding;
        bindControls(binding.playerController);
    }

    private void loadSegment(ExerciseClip segment) {
        // Stopping and clearing the queue first means only the new clip's repeats play; a count of
        // 0 leaves the queue empty.
        player.stop();

        final int itemCount = player.getMediaItemCount();
        player.removeMediaItems(0, itemCount);

        for (int i = 0; i < segment.getCount(); i++) {
            player.addMediaItem(MediaItem.fromUri(segment.getUri()));
        }

        player.prepare();
    }

    private void bindControls(PlayerControlView controls) {
        binding.controlBar.pauseButton.setOnClickListener(this::onPauseClicked);
        binding.controlBar.playButton.setOnClickListener(this::onPlayClicked);
        binding.controlBar.nextButton.setOnClickListener(this::onNextClicked);
        binding.controlBar.previousButton.setOnClickListener(this::onPrevClicked);

        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                Log.d("videoPlayer", "Duration=" + player.getContentDuration());

                Player.Listener.super.onPlaybackStateChanged(playbackState);

                // STATE_ENDED comes after the clip's last repeat, so one ended event advances
                // exactly one segment.
                if (playbackState == Player.STATE_ENDED) {
                    // Called back after playing segment ended, play the next segment
                    segmentIndex++;
                    playCurrentSegment();
                }
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                Player.Listener.super.onIsPlayingChanged(isPlaying);

                if (isPlaying) {
                    binding.controlBar.pauseButton.setVisibility(View.VISIBLE);
                    binding.controlBar.playButton.setVisibility(View.GONE);
                } else {
                    binding.controlBar.pauseButton.setVisibility(View.GONE);
                    binding.controlBar.playButton.setVisibility(View.VISIBLE);
                }
            }
        });

        View playerControlView = controls.findViewById(R.id.exo_controller);
        // The stock controller layout is hidden, but the control view still delivers the progress
        // updates that feed onProgressUpdate.
        playerControlView.setVisibility(View.INVISIBLE);

        controls.setProgressUpdateListener(this::onProgressUpdate);
    }

    private void onPauseClicked(View view) {
        player.pause();
    }

    private void onPlayClicked(View view) {
        player.play();
    }

    private void onNextClicked(View view) {
        // Total progress is rebuilt from the preceding segments before the new one loads. Past the
        // last segment the index stays at segments.size(), which only finishes again.
        segmentIndex = Math.min(segmentIndex + 1, segments.size());
        seekToSegment(segmentIndex);
        playCurrentSegment();
    }

    private void onPrevClicked(View view) {
        // Stepping back from 0 gives -1. seekToSegment then sums nothing, and playCurrentSegment
        // clamps the index to 0, restarting the first clip with total progress 0.
        segmentIndex--;
        seekToSegment(segmentIndex);
        playCurrentSegment();
    }

    private void onProgressUpdate(long position, long bufferedPosition) {
        Log.d("videoPlayer", "position=" + position + ", bufferedPosition" + bufferedPosition);

        // Position drops when the next repeat or clip starts from zero, so the baseline is reset:
        // e.g. lastPosition 9000 and position 200 gives a delta of 200, not -8800.
        if (position < lastPosition) {
            lastPosition = 0;
        }

        long delta = position - lastPosition;
        lastPosition = position;

        totalProgress += delta;
        segmentProgress += delta;

        binding.totalProgressBar.setProgress((int) totalProgress);
        binding.controlBar.segmentProgressBar.setProgress((int) segmentProgress);

        if (listener != null) {
            listener.onProgress(lastPosition, segmentProgress, totalProgress);
        }
    }

    private void playCurrentSegment() {
        // An index at or past the end reports completion on each call without touching the player.
        if (segmentIndex >= segments.size()) {
            if (listener != null) {
                listener.onFinished();
            }

            return;
        }

        if (segmentIndex < 0) segmentIndex = 0;

        // Segment progress restarts here while total progress carries on; only seekToSegment
        // rebuilds the total.
        segmentProgress = 0;

        binding.controlBar.pauseButton.setVisibility(View.VISIBLE);
        binding.controlBar.playButton.setVisibility(View.GONE);

        ExerciseClip segment = segments.get(segmentIndex);
        setSegmentMax(segment);
        loadSegment(segment);
        play();
    }

    private void setSegmentMax(ExerciseClip segment) {
        long maxSize = segment.getTotalDuration();
        binding.controlBar.segmentProgressBar.setMax((int) maxSize);
    }

    private void initProgressBar(List<ExerciseClip> segments) {
        long totalSize = 0;
        List<Integer> segmentSizes = new ArrayList<>();

        for (ExerciseClip segment : segments) {
            long segmentDuration = segment.getTotalDuration();
            totalSize += segmentDuration;
            segmentSizes.add((int) segmentDuration);
        }

        binding.totalProgressBar.setSegmentColorRes(R.color.black);
        binding.totalProgressBar.setSegments(segmentSizes);
        binding.totalProgressBar.setMax((int) totalSize);
    }

    private void seekToSegment(int index) {
        // Sets total progress to the summed durations of all clips before index, e.g. clips of
        // 90000 and 60000 ms give 150000 for index 2.
        totalProgress = 0;

        for (int i = 0; i < index; i++) {
            ExerciseClip clip = segments.get(i);
            totalProgress += clip.getTotalDuration();
        }

        binding.totalProgressBar.setProgress((int) totalProgress);
    }

    public void setSegments(List<ExerciseClip> segments) {
        // The list is kept by reference, and playback starts right away at segmentIndex, which is
        // 0 on a fresh player.
        this.segments = segments;
        initProgressBar(segments);
        playCurrentSegment();
    }

    public void setOnVideoPlayingListener(VideoPlaybackListener listener) {
        this.listener = listener;
    }

    public interface VideoPlaybackListener {
        void onProgress(long millis, long segmentPosition, long totalPosition);
        void onFinished();
    }
}
