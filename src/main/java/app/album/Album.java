/*
 * Holds one album as an immutable value: a name, a thumbnail URI and the list of media URIs, with
 * the item count taken from that list once at construction. Equality and hashing use the name,
 * thumbnail and list only, so two albums with equal lists compare equal whatever their count field
 * holds.
 */
package app.album;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class Album {
   private final String name;
   private final Uri thumbnailUri;
   private final List mediaUris;
   private final int mediaCount;

   public Album(String name, Uri thumbnailUri, List mediaUris) {
      super();
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(thumbnailUri, "thumbnailUri");
      Intrinsics.checkNotNullParameter(mediaUris, "mediaUris");
      this.name = name;
      this.thumbnailUri = thumbnailUri;
      this.mediaUris = mediaUris;
      // The count is fixed here, so if the caller later changes the list it passed in,
      // getMediaCount no longer matches mediaUris.size().
      this.mediaCount = mediaUris.size();
   }
   public final int getMediaCount() {
      return this.mediaCount;
   }
   public final List getMediaUris() {
      return this.mediaUris;
   }
   public final String getName() {
      return this.name;
   }
   public final Uri getThumbnailUri() {
      return this.thumbnailUri;
   }
   @Override
   public boolean equals(Object o) {
      if(this == o) {
         return true;
      }
      if(!(o instanceof Album)) {
         return false;
      }
      if(!Intrinsics.areEqual(this.name, ((Album)o).name)) {
         return false;
      }
      if(!Intrinsics.areEqual(this.thumbnailUri, ((Album)o).thumbnailUri)) {
         return false;
      }
      return Intrinsics.areEqual(this.mediaUris, ((Album)o).mediaUris);
   }
   @Override
   public int hashCode() {
      int nameHash = this.name.hashCode();
      // Combines the three field hashes with multiplier 31 in the same order that equals compares
      // them; mediaCount is left out because it follows from the list.
      return (nameHash * 0x1F + this.thumbnailUri.hashCode()) * 0x1F + this.mediaUris.hashCode();
   }
   @Override
   public String toString() {
      return "Album(name=" + this.name + ", thumbnailUri=" + this.thumbnailUri + ", mediaUris=" + this.mediaUris + ")";
   }
}
