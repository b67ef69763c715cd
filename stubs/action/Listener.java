// Stand-in for the game engine: the completion listener of an action (one type, four method names).
package action;

import core.Source;

public interface Listener<T> {
	default void onEvent(Source source, T target) {}
	default void onFinished(Source source, T target) {}
	default void onComplete(Source source, T target) {}
	default void onResult(Source source, T target) {}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	static void fire(Listener l, Source source, Object target) {
		if (l == null) return;
		l.onEvent(source, target);
		l.onFinished(source, target);
		l.onComplete(source, target);
		l.onResult(source, target);
	}
}
