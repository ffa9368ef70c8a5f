/*
 * Supplies Retrofit's built-in converters for raw request and response bodies and for empty
 * results. A ResponseBody target is passed through unchanged when the method carries @Streaming,
 * and is read fully into a buffer otherwise. Void and Kotlin Unit targets close the body and
 * return null or Unit.INSTANCE. Any RequestBody type passes through on the request side, and
 * returning null for other types lets Retrofit ask the next factory. Each converter is a stateless
 * singleton; the only mutable state is the flag that turns off the Unit check.
 */
package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

import kotlin.Unit;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.http.Streaming;

/**
 * Default converters for {@link ResponseBody}, {@link RequestBody}, {@link Void} and {@link Unit}.
 */
public final class ConverterFactory extends Converter.Factory {
	/**
	 * An instance field, so each factory instance finds out for itself that Unit is absent.
	 */
	public boolean unitConverterEnabled = true;

	@Nullable @Override
	public Converter<ResponseBody, ?> responseBodyConverter(
			Type type, Annotation[] annotations, Retrofit client) {
		if (type == ResponseBody.class) {
			boolean streaming =
					BufferUtils.isAnnotationPresent(annotations, Streaming.class);
			// The passthrough leaves the body open for the caller to stream and close, while the
			// buffered converter reads everything and closes the original.
			return streaming
					? ResponseBodyPassthrough.INSTANCE
					: BufferedResponseConverter.INSTANCE;
		}
		if (type == Void.class) {
			return VoidResponseConverter.INSTANCE;
		}
		// The comparison loads Unit. If that class is absent, the flag turns off so later
		// calls skip the check.
		if (unitConverterEnabled) {
			try {
				if (type == Unit.class) {
					return UnitResponseConverter.INSTANCE;
				}
			} catch (NoClassDefFoundError ignored) {
				unitConverterEnabled = false;
			}
		}
		return null;
	}

	@Nullable @Override
	public Converter<?, RequestBody> requestBodyConverter(Type type,
	                                                   Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit client) {
		// Subtypes of RequestBody pass through too.
		if (RequestBody.class.isAssignableFrom(getRawType(type))) {
			return RequestBodyPassthrough.INSTANCE;
		}
		return null;
	}

	public static final class VoidResponseConverter implements Converter<ResponseBody, Void> {
		public static final VoidResponseConverter INSTANCE = new VoidResponseConverter();
		@Override public Void convert(ResponseBody a) {
			a.close();
			return null;
		}
	}

	public static final class BufferedResponseConverter implements Converter<ResponseBody, ResponseBody> {
		public static final BufferedResponseConverter INSTANCE = new BufferedResponseConverter();
		/**
		 * The whole body is copied first, so the network body can be closed in finally even when
		 * buffering throws.
		 */
		@Override public ResponseBody convert(ResponseBody value) throws IOException { try {
			return BufferUtils.buffer(value);
		} finally {
			value.close();
		}
		}
	}

	public static final class UnitResponseConverter implements Converter<ResponseBody, Unit> {
		public static final UnitResponseConverter INSTANCE = new UnitResponseConverter();
		@Override public Unit convert(ResponseBody value) {
			value.close();
			return Unit.INSTANCE;
		}
	}

	public static final class ToStringConverter implements Converter<Object, String> {
		public static final ToStringConverter INSTANCE = new ToStringConverter();
		@Override public String convert(Object value) {
			return value.toString();
		}
	}

	public static final class ResponseBodyPassthrough implements Converter<ResponseBody, ResponseBody> {
		public static final ResponseBodyPassthrough INSTANCE = new ResponseBodyPassthrough();
		@Override public ResponseBody convert(ResponseBody value) {
			return value;
		}
	}

	public static final class RequestBodyPassthrough implements Converter<RequestBody, RequestBody> {
		public static final RequestBodyPassthrough INSTANCE = new RequestBodyPassthrough();
		@Override public RequestBody convert(RequestBody value) {
			return value;
		}
	}
}
