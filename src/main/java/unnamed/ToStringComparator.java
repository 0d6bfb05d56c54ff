package unnamed;

public final class ToStringComparator implements Sorter
{
  private final static Sorter INSTANCE = new ToStringComparator();

  private ToStringComparator()
  {
  }
  
  /** Compares two objects by their toString() values. */
  public int compare(Object o1, Object o2)
  {
    // Both arguments must be non-null, since toString() is called on each before comparing.
    String s1 = o1.toString();
    String s2 = o2.toString();
    return s1.compareTo(s2);
  }
  
  /**
   * Performs a shell insert sort of an array.
   */
  public static void sort(Object[] sort, Sorter cmp)
  {
    // insert sort with increment 3,1
    int inc = 3;
    // Gaps 3 then 1; the last pass is a plain insertion sort, so the result is fully ordered.
    for (;;)
    {
      for (int i = 0 ; i < sort.length ; i++)
      {
        int j = i;
        Object temp = sort[i];
        while ((j >= inc) && (cmp.compare(sort[j - inc], temp) > 0))
        {
          sort[j] = sort[j - inc];
          j = j - inc;
        }
        sort[j] = temp;
      }
      if (inc == 1) break;
      inc >>= 1;
    }
  }
  
  /**
   * Helper function: Sorts an array with the given comparator.
   */
  public static void sortAll(Object[] sort, Sorter cmp)
  {
    sort(sort, cmp);
  }
}
