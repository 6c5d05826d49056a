package com.lordevex.childrenlisten.model;

import com.garlefen.common.audio.entry.Track;

/**
 * Track plus the fields the download and playback code read. Setters store values without range or
 * null checks.
 */
public class PlaylistTrack extends Track
{
  private String artist;
  private int sortOrder;
  private int trackNumber;
  private String filePath;
  private int position;
  private int duration;
  private int commentCount;
  private int bitrate;
  private String lyricUrl;
  private String coverUrl;

  public String getCoverUrl()
  {
    return this.coverUrl;
  }

  /**
   * PlaybackRequest treats any non-zero value as needing a logged-in user's access token. Zero
   * uses the anonymous by-id download URL.
   */
  public void setTrackNumber(int paramInt)
  {
    this.trackNumber = paramInt;
  }

  public void setCoverUrl(String paramString)
  {
    this.coverUrl = paramString;
  }

  public int getTrackNumber()
  {
    return this.trackNumber;
  }

  public void setSortOrder(int paramInt)
  {
    this.sortOrder = paramInt;
  }

  public void setLyricUrl(String paramString)
  {
    this.lyricUrl = paramString;
  }

  public int getSortOrder()
  {
    return this.sortOrder;
  }

  public void setBitrate(int paramInt)
  {
    this.bitrate = paramInt;
  }

  public void setFilePath(String paramString)
  {
    this.filePath = paramString;
  }

  public int getBitrate()
  {
    return this.bitrate;
  }

  public void setDuration(int paramInt)
  {
    this.duration = paramInt;
  }

  public String getArtist()
  {
    return this.artist;
  }

  public void setPosition(int paramInt)
  {
    this.position = paramInt;
  }

  public String getLyricUrl()
  {
    return this.lyricUrl;
  }

  public String getFilePath()
  {
    return this.filePath;
  }

  public int getDuration()
  {
    return this.duration;
  }

  public void setCommentCount(int paramInt)
  {
    this.commentCount = paramInt;
  }

  public int getCommentCount()
  {
    return this.commentCount;
  }

  public int getPosition()
  {
    return this.position;
  }
}
