package unnamed;

import com.telvozo.testme.resources.Messages;

/**
 * Labels are resolved once when the class loads, so they do not change if the message source
 * changes later.
 */
public final class UiText {
	public static final String labelRes16 = Messages.get("ResourceHelper.16");
	public static final String labelRes17 = Messages.get("ResourceHelper.17");
	public static final String labelRes18 = Messages.get("ResourceHelper.18");
	public static final String labelRes19 = Messages.get("ResourceHelper.19");
	public static final String labelRes20 = Messages.get("ResourceHelper.20");
	public static final String labelRes21 = Messages.get("ResourceHelper.21");
	public static final String labelRes22 = Messages.get("ResourceHelper.22");
	public static final String labelRes23 = Messages.get("ResourceHelper.23");
	public static final String labelRes24 = Messages.get("ResourceHelper.24");
	public static final String labelRes25 = Messages.get("ResourceHelper.25");
	public static final String labelRes26 = Messages.get("ResourceHelper.26");
	public static final String labelRes27_1 = Messages.get("ResourceHelper.27.1");
}
