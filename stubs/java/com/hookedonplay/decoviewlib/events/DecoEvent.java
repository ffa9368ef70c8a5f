// Stand-in for DecoView's DecoEvent (com.hookedonplay:decoviewlib, not on Maven Central):
// only the members this app calls.
package com.hookedonplay.decoviewlib.events;

/**
 * Carries a target position, series index (default 0) and duration (default 1000 ms) built through
 * Builder.
 */
public class DecoEvent {
    private final float endPosition;
    private final int index;
    private final long duration;

    private DecoEvent(Builder b) {
        endPosition = b.endPosition;
        index = b.index;
        duration = b.duration;
    }

    public float getEndPosition() { return endPosition; }

    public int getIndex() { return index; }

    public long getEffectDuration() { return duration; }

    public static class Builder {
        private final float endPosition;
        private int index;
        private long duration = 1000L;

        public Builder(float endPosition) { this.endPosition = endPosition; }

        public Builder setIndex(int index) {
            this.index = index;
            return this;
        }

        public Builder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        public DecoEvent build() { return new DecoEvent(this); }
    }
}
