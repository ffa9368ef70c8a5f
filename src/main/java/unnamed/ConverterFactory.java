package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

/**
 * Default converters for {@link HttpResponseBody}, {@link HttpRequestBody}, {@link Void} and {@link UnitValue}.
 */
public final class ConverterFactory extends BodyConverter.Factory {
	public boolean unitConverterEnabled = true;

	@Nullable @Override
	public BodyConverter<HttpResponseBody, ?> responseBodyConverter(
			Type type, Annotation[] annotations, ServiceClient client) {
		// A Streaming-annotated body is passed through unread. Otherwise it is fully buffered and
		// the original is closed.
		if (type == HttpResponseBody.class) {
			boolean streaming =
					BufferUtils.isAnnotationPresent(annotations, Streaming.class);
			return streaming
					? ResponseBodyPassthrough.INSTANCE
					: BufferedResponseConverter.INSTANCE;
		}
		if (type == Void.class) {
			return VoidResponseConverter.INSTANCE;
		}
		// The comparison loads UnitValue. If that class is absent, the flag turns off so later
		// calls skip the check.
		if (unitConverterEnabled) {
			try {
				if (type == UnitValue.class) {
					return UnitResponseConverter.INSTANCE;
				}
			} catch (NoClassDefFoundError ignored) {
				unitConverterEnabled = false;
			}
		}
		// Any other type gets null from this factory.
		return null;
	}

	@Nullable @Override
	public BodyConverter<?, HttpRequestBody> requestBodyConverter(Type type,
	                                                   Annotation[] parameterAnnotations, Annotation[] methodAnnotations, ServiceClient client) {
		// Subtypes of HttpRequestBody pass through too.
		if (HttpRequestBody.class.isAssignableFrom(BufferUtils.getRawType(type))) {
			return RequestBodyPassthrough.INSTANCE;
		}
		return null;
	}

	public static final class VoidResponseConverter implements BodyConverter<HttpResponseBody, Void> {
		public static final VoidResponseConverter INSTANCE = new VoidResponseConverter();
		/**
		 * The body is always closed, and the result is always null.
		 */
		@Override public Void convert(HttpResponseBody a) {
			a.close();
			return null;
		}
	}

	public static final class BufferedResponseConverter implements BodyConverter<HttpResponseBody, HttpResponseBody> {
		public static final BufferedResponseConverter INSTANCE = new BufferedResponseConverter();
		/**
		 * The original is closed even when buffering throws. The caller gets the buffered copy.
		 */
		@Override public HttpResponseBody convert(HttpResponseBody value) { try {
			return BufferUtils.buffer(value);
		} finally {
			value.close();
		}
		}
	}

	public static final class UnitResponseConverter implements BodyConverter<HttpResponseBody, UnitValue> {
		public static final UnitResponseConverter INSTANCE = new UnitResponseConverter();
		@Override public UnitValue convert(HttpResponseBody value) {
			value.close();
			return UnitValue.INSTANCE;
		}
	}

	public static final class ToStringConverter implements BodyConverter<Object, String> {
		public static final ToStringConverter INSTANCE = new ToStringConverter();
		@Override public String convert(Object value) {
			// A null value throws NullPointerException.
			return value.toString();
		}
	}

	public static final class ResponseBodyPassthrough implements BodyConverter<HttpResponseBody, HttpResponseBody> {
		public static final ResponseBodyPassthrough INSTANCE = new ResponseBodyPassthrough();
		/**
		 * The body is not closed here, so whoever receives it must close it.
		 */
		@Override public HttpResponseBody convert(HttpResponseBody value) {
			return value;
		}
	}

	public static final class RequestBodyPassthrough implements BodyConverter<HttpRequestBody, HttpRequestBody> {
		public static final RequestBodyPassthrough INSTANCE = new RequestBodyPassthrough();
		@Override public HttpRequestBody convert(HttpRequestBody value) {
			return value;
		}
	}
}
