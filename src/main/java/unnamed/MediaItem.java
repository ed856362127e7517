/*
 * Stores a comparyson header as package-visible fields behind getters and setters; being
 * Serializable lets it go into a Bundle or Intent extra.
 */
package unnamed;

import java.io.Serializable;

/**
 * A comparyson's header: its id (set with setTitle), the title shown (setSubtitle in the
 * notifications), the deadline, the media type and the counters.
 */
public class MediaItem implements Serializable {
    String title;
    String subtitle;
    long timestamp;
    /**
     * mediaType and type have no setters here, so they stay null and 0 unless package code assigns
     * them directly.
     */
    String mediaType;
    int type;
    int likeCount;
    int commentCount;
    int viewCount;
    int voteCount;

    /**
     * getId and getTitle both return title, so setTitle sets both.
     */
    public String getId() { return title; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getSubtitle() { return subtitle; }
    public void setSubtitle(String subtitle) { this.subtitle = subtitle; }
    public void setTimestamp(long timestamp) { this.timestamp = timestamp; }
    /**
     * getCode, getEndTime and getTime all read timestamp, so one setTimestamp value serves as
     * code, deadline and time.
     */
    public long getCode() { return timestamp; }
    public long getEndTime() { return timestamp; }
    public long getTime() { return timestamp; }
    public String getMediaType() { return mediaType; }
    public int getType() { return type; }
    public int getLikeCount() { return likeCount; }
    public void setLikeCount(int likeCount) { this.likeCount = likeCount; }
    public int getCommentCount() { return commentCount; }
    public void setCommentCount(int commentCount) { this.commentCount = commentCount; }
    public int getViewCount() { return viewCount; }
    public void setViewCount(int viewCount) { this.viewCount = viewCount; }
    public int getVoteCount() { return voteCount; }
    public void setVoteCount(int voteCount) { this.voteCount = voteCount; }
}
