/*
 * Value object describing one file to process by its ad network, media link and name. Equality and
 * hashing are field by field, so two schedules with the same three values are interchangeable as
 * map keys or set members.
 */
package app.admob;

import com.google.android.gms.internal.play_billing.Preconditions;

import model.AdNetwork;

public final class ProcessingSchedule {
   public final AdNetwork source;
   public final String mediaLink;
   public final String name;

   /**
    * Only mediaLink and name are null-checked; a null source is accepted here but makes hashCode
    * throw.
    */
   public ProcessingSchedule(AdNetwork source, String mediaLink, String name) {
      Preconditions.checkNotNullParameter(mediaLink, "mediaLink");
      Preconditions.checkNotNullParameter(name, "name");
      this.source = source;
      this.mediaLink = mediaLink;
      this.name = name;
   }

   @Override
   public final String toString() {
      return "ProcessingSchedule(source=" + this.source + ", mediaLink=" + this.mediaLink + ", name=" + this.name + ")";
   }

   @Override
   public final int hashCode() {
      // Combines the three fields with multiplier 31, using the same fields that equals compares.
      int result = this.source.hashCode();
      result = result * 31 + this.mediaLink.hashCode();
      return result * 31 + this.name.hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ProcessingSchedule)) {
         return false;
      } else {
         ProcessingSchedule that = (ProcessingSchedule) other;
         // The enum source is compared by identity, the strings by value.
         if (this.source != that.source) {
            return false;
         } else if (!Preconditions.areEqual(this.mediaLink, that.mediaLink)) {
            return false;
         } else if (!Preconditions.areEqual(this.name, that.name)) {
            return false;
         } else {
            return true;
         }
      }
   }
}
