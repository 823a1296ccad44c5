// Stand-in for B4A's BA, which no registry serves.
package anywheresoftware.b4a;

import android.content.Context;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Locale;

public class BA {
	public static final Locale cul = Locale.US;
	public final Context context;
	private final Object target;
	private final HashMap<String, Method> subs = new HashMap<>();

	public BA(Context context, Object target) {
		this.context = context;
		this.target = target;
		for (Method sub : target.getClass().getMethods()) {
			subs.put(sub.getName().toLowerCase(cul), sub);
		}
	}

	public static void Log(String message) {
		System.out.println(message);
	}

	public boolean subExists(String sub) {
		return subs.containsKey(sub);
	}

	public void raiseEvent(Object sender, String event, Object... params) {
		try {
			// A sub the target lacks makes this throw NullPointerException, unlike B4A's BA, which
			// then returns null.
			subs.get(event).invoke(target, params);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	public @interface Version { float value(); }
	public @interface Author { String value(); }
	public @interface ShortName { String value(); }
	public @interface Hide {}
	public @interface Pixel {}
}
