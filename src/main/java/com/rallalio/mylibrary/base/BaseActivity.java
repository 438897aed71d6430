/*
 * Gives each activity a view binding without code in each subclass. onCreate finds the binding
 * class from the subclass's generic type argument, calls that class's static inflate and shows its
 * root. Only then does it run initData, so initData can use every bound view. BaseFragment shares
 * the reflective lookup.
 */
package com.rallalio.mylibrary.base;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * binding 由泛型 T 的静态 inflate(LayoutInflater) 生成并设为内容视图，然后执行 initData()
 */
public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity {
    protected T binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = inflateBinding(getClass(), new Class<?>[]{LayoutInflater.class}, getLayoutInflater());
        setContentView(binding.getRoot());
        initData();
    }

    protected abstract void initData();

    /**
     * Finds the binding class given to the nearest generic superclass and calls its static inflate.
     */
    @SuppressWarnings("unchecked")
    static <B> B inflateBinding(Class<?> type, Class<?>[] parameterTypes, Object... args) {
        // Walks up from the runtime class until a superclass is declared with a concrete class as
        // its first type argument, skipping levels that pass on a type variable. With no such
        // level the walk reaches Object and ends in a NullPointerException.
        while (!(type.getGenericSuperclass() instanceof ParameterizedType)
                || !(((ParameterizedType) type.getGenericSuperclass()).getActualTypeArguments()[0] instanceof Class)) {
            type = type.getSuperclass();
        }
        Type bindingType = ((ParameterizedType) type.getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            // Any reflection failure, including an exception thrown inside inflate, is rethrown as
            // IllegalStateException.
            return (B) ((Class<?>) bindingType).getMethod("inflate", parameterTypes).invoke(null, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
