/*
 * Reads an OkHttp response body into the type the factory chose, using one of three read paths
 * picked by the declared response type. The body is closed afterwards whatever the outcome.
 */
package com.zalvadex.mobile.core.client.jackson;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

final class JacksonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    private final ObjectMapper mapper;
    private final JavaType javaType;
    /**
     * Used only to pick the read path, while javaType decides what is built.
     */
    private final Type responseType;

    JacksonResponseBodyConverter(ObjectMapper objectMapper, JavaType rawType, Type responseType) {
        this.responseType = responseType;
        this.mapper = objectMapper;
        this.javaType = rawType;

    }

    @Override
    public T convert(ResponseBody value) throws IOException {

        try {
            if (responseType instanceof ParameterizedType) {
                return mapper.readValue(value.byteStream(), javaType);
            }
            // A String response is read as a JSON tree and its text value is returned, so the JSON
            // literal "abc" yields abc without quotes.
            if (responseType == String.class) {
                return (T) mapper.readerFor(String.class).readTree(value.byteStream()).asText();
            }
            return mapper.readerFor(javaType).readValue(value.byteStream());
        } catch (Exception e) {
            throw e;
        } finally {
            // Closing in finally releases the body after both success and failure. An error while
            // closing is swallowed so it cannot replace the read result or the read error.
            if (value != null) {
                try {
                    value.close();
                } catch (Exception ignore) {
                }
            }
        }
    }
}
