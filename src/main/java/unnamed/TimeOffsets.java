package unnamed;

public class TimeOffsets
{
    public TimeOffsets() {
    }

    /**
     * Fixed time offset in seconds
     */
    public static int getOffset()
    {
        // Always -7200 seconds, minus two hours, whatever the date.
        return -2 * (60 * 60);
    }

}
