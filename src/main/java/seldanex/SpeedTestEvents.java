package seldanex;

public class SpeedTestEvents {
    public static class Event {
        boolean download;

        public Event(boolean download) {
            this.download = download;
        }

        public boolean isDownload() {
            return download;
        }
    }

    public interface Listener {
        void onEvent(Event event);
    }
}
