/*
 * A target for Gson, which fills the private fields by name from the JSON. Only
 * items[].snippet.title, playlistId and resourceId.videoId are read; other reply fields are
 * skipped.
 */
package com.nornetro.thop_tv.models.playLists;

/** What the app reads of a playlistItems reply. */
public class UserModel {
    private Item[] items;

    public Item[] getItems() {
        return items;
    }

    public static class Item {
        private Snippet snippet;

        public Snippet getSnippet() {
            return snippet;
        }
    }

    public static class Snippet {
        private String title;
        private String playlistId;
        private ResourceId resourceId;

        public String getTitle() {
            return title;
        }

        public String getPlaylistId() {
            return playlistId;
        }

        public ResourceId getResourceId() {
            return resourceId;
        }
    }

    public static class ResourceId {
        private String videoId;

        /**
         * The getter's capitalisation differs from the field, but Gson binds by the field name
         * videoId.
         */
        public String getVideoID() {
            return videoId;
        }
    }
}
