/*
 * Array sizing and sorted-int search helpers: sizes round up to a value of 2^n - 12, and a failed
 * search returns an encoded insertion point.
 */
package unnamed;

class ArrayUtils {
   static final int[] emptyInts = new int[0];
   static final long[] emptyLongs = new long[0];
   static final Object[] emptyObjects = new Object[0];

   public static int idealIntArraySize(int need) {
      // Converts ints to bytes and back, e.g. need 10 gives 40 bytes, which rounds to 52, giving
      // 13 ints.
      return roundToIdealSize(need * 4) / 4;
   }

   /**
    * Expects the first size entries sorted ascending; the unsigned shift keeps the midpoint right
    * even if lo + hi overflows.
    */
   static int binarySearch(int[] array, int size, int value) {
      int lo = 0;

      int hi;
      for(hi = size - 1; lo <= hi; ) {
         int mid = lo + hi >>> 1;
         int midVal = array[mid];
         if(midVal < value) {
            lo = mid + 1;
         } else {
            if(midVal <= value) {
               return mid;
            }

            hi = mid - 1;
         }
      }

      // On a miss, returns the complement of the insertion point, which is always negative:
      // searching 5 in {1,3,7} ends with lo 2 and returns -3.
      return ~lo;
   }

   public static boolean equal(Object first, Object second) {
      return first == second || first != null && first.equals(second);
   }

   public static int roundToIdealSize(int need) {
      for(int shift = 4; shift < 32; ++shift) {
         // Takes the smallest 2^shift - 12 not below need, so need up to 4 becomes 4 and 100
         // becomes 116.
         if(need <= (1 << shift) - 12) {
            need = (1 << shift) - 12;
            break;
         }
      }

      return need;
   }
}
