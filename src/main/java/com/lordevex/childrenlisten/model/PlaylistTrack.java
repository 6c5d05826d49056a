/*
 * Extends Track with per-track fields such as track number, sort order, file path, position,
 * duration, bitrate, comment count and lyric and cover URLs, each with plain accessors and no
 * checks. trackNumber drives PlaybackRequest: 0 asks for a download URL without login, and any
 * other value needs a logged-in user's access token. The same code uses the inherited id and
 * stream, and DownloadTaskBuilder saves and restores tracks of this type through TrackBuilder.
 */
package com.lordevex.childrenlisten.model;

import com.garlefen.common.audio.entry.Track;

public class PlaylistTrack extends Track
{
  private String artist;
  private int sortOrder;
  /**
   * A value of 0 means PlaybackRequest needs no login, and any other value, negative included,
   * requires a token.
   */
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

  public void setTrackNumber(int trackNumber)
  {
    // No range check, so any int is accepted, and it changes the login rule in PlaybackRequest.
    this.trackNumber = trackNumber;
  }

  public void setCoverUrl(String coverUrl)
  {
    this.coverUrl = coverUrl;
  }

  public int getTrackNumber()
  {
    return this.trackNumber;
  }

  public void setSortOrder(int sortOrder)
  {
    this.sortOrder = sortOrder;
  }

  public void setLyricUrl(String lyricUrl)
  {
    this.lyricUrl = lyricUrl;
  }

  public int getSortOrder()
  {
    return this.sortOrder;
  }

  public void setBitrate(int bitrate)
  {
    this.bitrate = bitrate;
  }

  public void setFilePath(String filePath)
  {
    this.filePath = filePath;
  }

  public int getBitrate()
  {
    return this.bitrate;
  }

  public void setDuration(int duration)
  {
    this.duration = duration;
  }

  public String getArtist()
  {
    return this.artist;
  }

  public void setPosition(int position)
  {
    this.position = position;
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

  public void setCommentCount(int commentCount)
  {
    this.commentCount = commentCount;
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
