/*
 * Renders an object as SimpleName{name= value, ...} by reflection, writing into its own
 * StringBuilder rather than the base class's buffer. toString walks the object's class, then each
 * superclass up to but excluding the root class, and appends each accepted field. Transient and
 * static fields, null values, and String fields equal to a fixed UUID are left out. Separators
 * between classes come from toString and separators within a class come from appendFieldsIn, both
 * sharing appendedCount. The builder is never reset, so each toString call on the same instance
 * appends to its earlier output.
 */
package com.zalvadex.mobile.android.core.utils;

import com.zalvadex.mobile.core.util.ObjUtil;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.util.Collection;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;

public class AndroidReflectionToStringBuilder extends ReflectionToStringBuilder {
    StringBuilder builder = new StringBuilder();
    private int appendedCount = 0;

    public AndroidReflectionToStringBuilder(Object object) {
        super(object);

        setAppendTransients(false);
        setAppendStatics(false);
    }

    private void appendSeparator() {
        // Post-increment means the first call after a reset adds nothing and later calls add a
        // comma.
        if (appendedCount++ > 0) {
            builder.append(", ");
        }
    }

    @Override
    protected void appendFieldsIn(final Class<?> clazz) {
        Field[] declaredFields = clazz.getDeclaredFields();
        // Needed so private fields can be read through getValue.
        AccessibleObject.setAccessible(declaredFields, true);
        // clear the appended count
        appendedCount = 0;

        for (Field field : declaredFields) {
            String fieldName = field.getName();

            try {
                // accept applies the transient and static settings from the constructor; maskValue
                // returning null drops both null values and the masked UUID.
                if (super.accept(field) &&
                        maskValue(getValue(field), field.getType()) != null) {
                    Object field_value = getValue(field);
                    appendSeparator();
                    builder.append(fieldName).append("= ");
                    // field_value is non-null here; for collections only the name and = are
                    // written, with no contents.
                    if (!Collection.class.isAssignableFrom(field_value.getClass())) {
                        builder.append(
                            field_value.toString()
                        );
                    }
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public String toString() {
        Class clazz = getObject().getClass();
        builder.append(clazz.getSimpleName()).append("{");

        appendFieldsIn(clazz);

        // For example, Sub extends Base with fields a=1 and b=2 gives Sub{a= 1, b= 2}: the
        // separator here comes from a's count, then appendFieldsIn resets the count so b gets
        // none. The loop stops once the next superclass has no parent, before Object.
        while (clazz.getSuperclass() != null && clazz.getSuperclass().getSuperclass() != null) {
            clazz = clazz.getSuperclass();
            appendSeparator();
            appendFieldsIn(clazz);
        }

        appendClose();
        return builder.toString();
    }

    private void appendClose() {
        builder.append("}");
    }

    // String fields holding the placeholder UUID are skipped
    private Object maskValue(Object o, Object fieldType) {
        // The type is compared by class name, so only fields declared as String are masked, not
        // Object fields that hold a String.
        if (o != null && ((Class) fieldType).getName().equals(String.class.getName())) {
            if (ObjUtil.areEqual(o, "5fbd3605-9340-45d6-bf35-0494048b72dd"))
                return null;
        }
        return o;
    }

    public static String buildString(Object object) {
        return new AndroidReflectionToStringBuilder(object).toString();
    }
}
