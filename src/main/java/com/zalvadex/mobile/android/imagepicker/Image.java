/*
 * Value type for one picked image. It can be written to and read from a Parcel and sorts by date
 * added. Equality and hash code use only path, so two Images with the same path are equal whatever
 * their id, name or selection. The Parcel round trip writes id, name, path and selected in that
 * order and reads them back in the same order. dateAdded is not written, so it is null after
 * unparcelling, and such images sort last.
 */
package com.zalvadex.mobile.android.imagepicker;

import android.os.Parcel;
import android.os.Parcelable;

public class Image implements Parcelable, Comparable<Image> {
  long imageId;
  String name;
  String path;
  Long dateAdded;
  boolean selected = false;

  protected Image(Parcel in) {
    imageId = in.readLong();
    name = in.readString();
    path = in.readString();
    // The flag travels as a byte, written as 1 or 0; any nonzero byte reads back as true.
    selected = in.readByte() != 0;
  }

  public static final Creator<Image> CREATOR = new Creator<Image>() {
    @Override
    public Image createFromParcel(Parcel in) {
      return new Image(in);
    }

    @Override
    public Image[] newArray(int size) {
      return new Image[size];
    }
  };

  @Override
  public boolean equals(Object obj) {
    if(obj == null) {
      return false;
    }

    if(!(obj instanceof Image)) {
      return false;
    }

    Image other = (Image) obj;

    if(path == null) {
      return other.path == null;
    }

    return path.equals(other.path);
  }

  @Override
  public int hashCode() {
    // Kept consistent with equals: every Image with a null path hashes to 0 and equals every other
    // path-less Image.
    return path == null ? 0 : path.hashCode();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(imageId);
    dest.writeString(name);
    dest.writeString(path);
    dest.writeByte((byte) (selected ? 1 : 0));
  }

  @Override
  public int compareTo(Image o) {
    // Compares the other image to this one, so later dates sort earlier; a missing date sorts last.
    if(o.dateAdded == null || dateAdded == null) {
      // If only this date is null, the result is 1 - 0 = 1, so this image sorts after o. If only
      // o's date is null, the result is 0 - 1 = -1. Both null gives 0.
      return (o.dateAdded == null ? 0 : 1) - (dateAdded == null ? 0 : 1);
    }
    return o.dateAdded.compareTo(dateAdded);
  }

  public String getPath() {
    return path;
  }
}
