/*
 * Configures one shared GsonBuilder and serves Gson instances built from it for JSON conversion.
 * The builder honours @Expose flags field by field and writes Float and Double values rounded to
 * two decimal places. getGson builds through a Singleton wrapper, and fromJson4, fromJson3 and
 * toJson3 all go through getGson. registerTypeAdapter2 changes the shared builder and swaps in a
 * new wrapper so later getGson calls build with the added adapter. getJsonValue separately reads
 * one typed value from a JsonObject and substitutes a zero-like default when the key is absent.
 */
package com.dallevex.nimogameassist.core.util;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.dallevex.nimo.utils.Singleton;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.annotations.Expose;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;

public class GsonUtil {

    /**
     * Shared and mutable: a Gson created after a registerTypeAdapter2 call includes that adapter,
     * while Gson objects created earlier keep the adapters they were built with.
     */
    private static final GsonBuilder gsonBuilder = new GsonBuilder()
            .addSerializationExclusionStrategy(new ExclusionStrategy() {
                @Override
                public boolean shouldSkipField(FieldAttributes f) {
                    // Fields without @Expose are never skipped here; only @Expose(serialize =
                    // false) drops a field on output, unlike Gson's
                    // excludeFieldsWithoutExposeAnnotation, which also drops unannotated fields.
                    final Expose expose = f.getAnnotation(Expose.class);
                    return expose != null && !expose.serialize();
                }

                @Override
                public boolean shouldSkipClass(Class<?> clazz) {
                    return false;
                }
            }).addDeserializationExclusionStrategy(new ExclusionStrategy() {
                @Override
                public boolean shouldSkipField(FieldAttributes f) {
                    // Same rule for input: only @Expose(deserialize = false) keeps a field from
                    // being read.
                    final Expose expose = f.getAnnotation(Expose.class);
                    return expose != null && !expose.deserialize();
                }

                @Override
                public boolean shouldSkipClass(Class<?> clazz) {
                    return false;
                }
            }).registerTypeAdapter(Float.class, new JsonSerializer<Float>() {
                @Override
                public JsonElement serialize(Float src, Type typeOfSrc, JsonSerializationContext context) {
                    // Going through toString keeps the float's short decimal form: 1.005f becomes
                    // "1.005" and HALF_UP gives 1.01, while its exact binary value would round to
                    // 1.00. 2f is written as 2.00, and NaN or infinity throws
                    // NumberFormatException here.
                    BigDecimal decimal = new BigDecimal(src.toString()).setScale(2, RoundingMode.HALF_UP);
                    return new JsonPrimitive(decimal);
                }
            }).registerTypeAdapter(Double.class, new JsonSerializer<Double>() {
                @Override
                public JsonElement serialize(Double src, Type typeOfSrc, JsonSerializationContext context) {
                    // BigDecimal.valueOf goes through Double.toString, so 0.125 becomes 0.13 and
                    // 3.0 is written as 3.00; NaN or infinity throws NumberFormatException here.
                    BigDecimal decimal = BigDecimal.valueOf(src).setScale(2, RoundingMode.HALF_UP);
                    return new JsonPrimitive(decimal);
                }
            });

    private static Singleton<Gson, Void> gson = new Singleton<Gson, Void>() {
        @Override
        protected Gson create(Void aVoid) {
            return gsonBuilder.create();
        }
    };

    private static Singleton<Gson, Void> gsonWithoutHtmlEscaping = new Singleton<Gson, Void>() {

        @Override
        protected Gson create(Void aVoid) {
            return gsonBuilder.disableHtmlEscaping().create();
        }
    };

    public static Gson getGson() {
        // create ignores its Void argument, so null is passed.
        return gson.get(null);
    }

    /**
     * 将json串转成java bean
     */
    public static synchronized <T> T fromJson4(String jsonStr, Class<T> clazz) {
        // These three methods lock on the GsonUtil class, so conversions through them run one at a
        // time.
        return getGson().fromJson(jsonStr, clazz);
    }

    /**
     * 将json串转成java bean
     */
    public static synchronized <T> T fromJson3(String jsonStr, Type type) {
        return getGson().fromJson(jsonStr, type);
    }

    /**
     * 将java bean转成json串
     */
    public static synchronized <T> String toJson3(final T obj) {
        return getGson().toJson(obj);
    }

    public static <T> void registerTypeAdapter2(Class<T> type, Object typeAdapter) {
        gsonBuilder.registerTypeAdapter(type, typeAdapter);
        // Replacing the wrapper sends the next getGson call to a new create, which builds from the
        // updated builder.
        gson = new Singleton<Gson, Void>() {
            @Override
            protected Gson create(Void aVoid) {
                return gsonBuilder.create();
            }
        };
    }

    /**
     * Each branch matches classType, boxed or primitive, and converts the element with the
     * matching getAs method; a missing key returns that type's default instead. For {"n":"5"},
     * Integer.class gives 5 because getAsInt parses a numeric string, and a missing "n" gives 0. A
     * key that holds JSON null or a value of the wrong shape throws from the getAs call rather
     * than falling back.
     */
    public static <T> T getJsonValue(JsonObject source, String key, Class<T> classType) {

        // int.class is typed Class<Integer>, so the boxed result fits T for either literal.
        if (Integer.class.equals(classType) || int.class.equals(classType)) {
            if (source.has(key)) {
                return (T) Integer.valueOf(source.get(key).getAsInt());
            } else {
                return (T) Integer.valueOf(0);
            }
        }

        if (Long.class.equals(classType) || long.class.equals(classType)) {
            if (source.has(key)) {
                return (T) Long.valueOf(source.get(key).getAsLong());
            } else {
                return (T) Long.valueOf(0);
            }
        }

        if (Byte.class.equals(classType) || byte.class.equals(classType)) {
            if (source.has(key)) {
                return (T) Byte.valueOf(source.get(key).getAsByte());
            } else {
                return (T) Byte.valueOf((byte) 0);
            }
        }

        if (Short.class.equals(classType) || short.class.equals(classType)) {
            if (source.has(key)) {
                return (T) Short.valueOf(source.get(key).getAsShort());
            } else {
                return (T) Short.valueOf((short) 0);
            }
        }

        if (Float.class.equals(classType) || float.class.equals(classType)) {
            if (source.has(key)) {
                return (T) Float.valueOf(source.get(key).getAsFloat());
            } else {
                return (T) Float.valueOf(0);
            }
        }

        if (Double.class.equals(classType) || double.class.equals(classType)) {
            if (source.has(key)) {
                return (T) Double.valueOf(source.get(key).getAsDouble());
            } else {
                return (T) Double.valueOf(0);
            }
        }

        // getAsCharacter takes the first character of the element's string form and throws on an
        // empty string.
        if (Character.class.equals(classType) || char.class.equals(classType)) {
            if (source.has(key)) {
                return (T) Character.valueOf(source.get(key).getAsCharacter());
            } else {
                return (T) Character.valueOf((char) 0);
            }
        }

        if (String.class.equals(classType)) {
            if (source.has(key)) {
                return (T) source.get(key).getAsString();
            } else {
                return (T) "";
            }
        }

        // Number keeps whatever numeric form the element holds; a missing key defaults to Integer
        // 0.
        if (Number.class.equals(classType)) {
            if (source.has(key)) {
                return (T) source.get(key).getAsNumber();
            } else {
                return (T) Integer.valueOf(0);
            }
        }

        if (Boolean.class.equals(classType) || boolean.class.equals(classType)) {
            if (source.has(key)) {
                return (T) Boolean.valueOf(source.get(key).getAsBoolean());
            } else {
                return (T) Boolean.valueOf(false);
            }
        }

        if (classType.equals(BigInteger.class)) {
            if (source.has(key)) {
                return (T) source.get(key).getAsBigInteger();
            } else {
                return (T) BigInteger.valueOf(0);
            }
        }

        if (classType.equals(BigDecimal.class)) {
            if (source.has(key)) {
                return (T) source.get(key).getAsBigDecimal();
            } else {
                return (T) BigDecimal.valueOf(0);
            }
        }

        if (classType.equals(JsonObject.class)) {
            if (source.has(key)) {
                return (T) source.get(key).getAsJsonObject();
            } else {
                return (T) new JsonObject();
            }
        }

        if (classType.equals(JsonPrimitive.class)) {
            if (source.has(key)) {
                return (T) source.get(key).getAsJsonPrimitive();
            } else {
                // A missing key yields an empty-string primitive, not a JSON null.
                return (T) new JsonPrimitive("");
            }
        }

        if (classType.equals(JsonArray.class)) {
            if (source.has(key)) {
                return (T) source.get(key).getAsJsonArray();
            } else {
                return (T) new JsonArray();
            }
        }

        if (classType.equals(JsonNull.class)) {
            if (source.has(key)) {
                return (T) source.get(key).getAsJsonNull();
            } else {
                return (T) new JsonNull();
            }
        }

        throw new RuntimeException("Unsupported Class Type:" + classType.toString());
    }
}
