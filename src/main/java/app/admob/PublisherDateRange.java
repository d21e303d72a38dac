/*
 * Value object holding a publisher id and start and end dates as strings, with field-by-field
 * equality and hashing; AdMobTimeRangeWorkerCompanion copies its dates into a work request.
 */
package app.admob;

import com.google.android.gms.internal.play_billing.Preconditions;

import app.util.LogArgument;
import app.util.Logger;

public final class PublisherDateRange {
   public final String publisherId;
   public final String startDate;
   public final String endDate;

   /**
    * Only publisherId is null-checked; null dates are stored but make hashCode throw.
    */
   public PublisherDateRange(String publisherId, String startDate, String endDate) {
      Preconditions.checkNotNullParameter(publisherId, "publisherId");
      this.publisherId = publisherId;
      this.startDate = startDate;
      this.endDate = endDate;
   }

   @Override
   public final String toString() {
      LogArgument logArgument = Logger.tree;
      // The publisher id goes through Logger.maskSensitive while the dates print as stored, and
      // the text is labelled Schedule rather than with the class name.
      return "Schedule(publisherId='" + Logger.maskSensitive(this.publisherId) + "', startDate='" + this.startDate + "', endDate='" + this.endDate + "')";
   }

   @Override
   public final int hashCode() {
      // Combines the three fields with multiplier 31, matching the fields compared in equals.
      int result = this.publisherId.hashCode();
      result = result * 31 + this.startDate.hashCode();
      return result * 31 + this.endDate.hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PublisherDateRange)) {
         return false;
      } else {
         PublisherDateRange that = (PublisherDateRange) other;
         if (!Preconditions.areEqual(this.publisherId, that.publisherId)) {
            return false;
         } else if (!Preconditions.areEqual(this.startDate, that.startDate)) {
            return false;
         } else if (!Preconditions.areEqual(this.endDate, that.endDate)) {
            return false;
         } else {
            return true;
         }
      }
   }
}
