// Stand-in for the toolkit runtime's AbsObjectWrapper: a typed wrapper around an Android object.
package anywheresoftware.b4a;

public abstract class AbsObjectWrapper<T> {
	private T object;

	@SuppressWarnings({"unchecked", "rawtypes"})
	public static <W extends AbsObjectWrapper> W ConvertToWrapper(W wrapper, Object o) {
		wrapper.setObject(o);
		return wrapper;
	}

	public T getObject() {
		if (object == null)
			throw new RuntimeException("Object should first be initialized (" + getClass().getSimpleName() + ").");
		return object;
	}

	public T getObjectOrNull() {
		return object;
	}

	public void setObject(T object) {
		this.object = object;
	}

	/**
	 * An unset object prints as "null" in this stub, where the B4A runtime prints the type and
	 * "Not initialized".
	 */
	@Override
	public String toString() {
		return String.valueOf(object);
	}
}
