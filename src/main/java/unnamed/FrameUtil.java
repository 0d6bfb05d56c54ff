/*
 * Maps a media time to a frame index by taking the time's whole percentage of the duration and
 * applying it to the frame at the duration's end.
 */
package unnamed;

import javax.microedition.media.control.FramePositioningControl;

public class FrameUtil
{

	public static long percent(long partialValue, long wholeValue)
	{
		
		// Integer division truncates to whole percent; a wholeValue of 0 throws
		// ArithmeticException.
		return (partialValue * 100) / wholeValue;
	}

	
	public static int frameForTime(FramePositioningControl frameControl,
			long currentMediaTime, long totalDuration)
	{

		long percent = percent(currentMediaTime, totalDuration);

		// Example: 30 of 120 time units is 25 percent; if the end maps to frame 3000, the result
		// is 750.
		int frameAtTime = frameControl.mapTimeToFrame(totalDuration);

		frameAtTime = (int) ((percent * frameAtTime) / 100);

		return frameAtTime;

	}
}
