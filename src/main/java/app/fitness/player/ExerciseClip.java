/*
 * Describes one exercise video played count times in a row; its total duration is duration times
 * count, e.g. 30000 ms with count 3 gives 90000 ms.
 */
package app.fitness.player;

import android.net.Uri;

public class ExerciseClip {

    int id;
    long duration;
    int count;
    String url;

    public ExerciseClip(int id, long duration, int count, String url) {
        this.id = id;
        this.duration = duration;
        this.count = count;
        this.url = url;
    }

    public long getTotalDuration() {
        return getDuration() * getCount();
    }

    public int getCount() {
        return count;
    }

    public long getDuration() {
        return duration;
    }

    public Uri getUri() {
        return Uri.parse(url);
    }
}
