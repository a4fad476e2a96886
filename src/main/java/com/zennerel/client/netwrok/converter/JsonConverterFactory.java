/*
 * Retrofit asks responseBodyConverter once per reply type; the converter it returns reads the
 * whole body as text, closes it even when parsing throws, parses it with the shared Gson and
 * checks the result before handing it on.
 */
package com.zennerel.client.netwrok.converter;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zennerel.client.bean.BaseEntity;
import com.zennerel.client.netwrok.exception.ApiException;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Reads a JSON reply into the declared type with Gson; a reply whose status is a failure becomes
 * an ApiException with the server's code and message.
 */
public class JsonConverterFactory extends Converter.Factory {
    private final Gson gson = new Gson();

    public static JsonConverterFactory create() {
        return new JsonConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(final Type type, Annotation[] annotations, Retrofit retrofit) {
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody body) throws IOException {
                Object result;
                try {
                    result = gson.fromJson(body.string(), type);
                } finally {
                    body.close();
                }
                // Gson yields null for an empty body, so that case fails as a JsonParseException,
                // which toApiException maps to ERROR_PARSE.
                if (result == null) {
                    throw new JsonParseException("empty reply");
                }
                // Only BaseEntity results have their status checked; any other type is returned as
                // parsed.
                if (result instanceof BaseEntity && !((BaseEntity) result).isSuccess()) {
                    throw new ApiException(((BaseEntity) result).getCode(), ((BaseEntity) result).getMsg());
                }
                return result;
            }
        };
    }
}
