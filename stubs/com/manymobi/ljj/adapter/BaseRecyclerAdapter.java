// Stand-in for the maker's library com.manymobi.ljj, which no registry serves; written from the app's calls.
package com.manymobi.ljj.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.manymobi.ljj.adapter.annotation.BindItem;
import com.manymobi.ljj.adapter.annotation.HolderLayout;
import com.manymobi.ljj.adapter.annotation.ItemLayout;
import com.manymobi.ljj.adapter.annotation.ItemSpan;
import com.manymobi.ljj.adapter.annotation.SpanSize;
import com.manymobi.ljj.adapter.annotation.ViewHolderLayout;
import com.manymobi.ljj.adapter.callback.HolderCallback;
import com.manymobi.ljj.adapter.holder.BaseViewHolder;
import com.manymobi.ljj.adapter.listener.AdapterListener;
import com.manymobi.ljj.adapter.listener.ItemListener;
import com.manymobi.ljj.adapter.listener.OnItemClickListener;
import com.manymobi.ljj.adapter.listener.ViewHolderListener;
import com.manymobi.ljj.recycler.holder.BaseHolder;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A RecyclerView adapter over one list of items, shown by the holder classes that
 * {@link #getHolderClasses()} names. Each holder class carries a layout annotation (the item class
 * it shows and the layout it inflates) and may carry a span annotation (the grid columns its row
 * takes). An item is shown by the holder whose item class is its class, or else a superclass or
 * interface of it.
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private final Context context;
    private final List<Object> items = new ArrayList<>();
    private final List<Object> listeners = new ArrayList<>();
    private final Map<Class<?>, Integer> typeByItemClass = new HashMap<>();

    private Class<?>[] holderClasses;
    private Class<?>[] itemClasses;
    private int[] layouts;
    private int[] spans;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
    }

    /**
     * The holder classes this adapter shows its items with.
     */
    public abstract Class[] getHolderClasses();

    /**
     * The items, as a live list: changes show after notifyDataSetChanged().
     */
    @SuppressWarnings("unchecked")
    public List<com.manymobi.ljj.adapter.bean.AdapterItem> getData() {
        return (List) items;
    }

    /**
     * The same live list as {@link #getData()}, typed for the callers that read it as
     * item.AdapterItem.
     */
    @SuppressWarnings("unchecked")
    public List<com.manymobi.ljj.adapter.item.AdapterItem> getItems() {
        return (List) items;
    }

    /**
     * Registers a listener or callback; earlier ones stay. On every bind each one is handed to
     * the holder through each of setListener(AdapterListener), setListener(ItemListener),
     * setListener(ViewHolderListener) and bindCallback(...) whose type it has, and an
     * OnItemClickListener is told of clicks on the rows.
     */
    public void setListener(Object listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        readHolders();
        Class<?> itemClass = items.get(position).getClass();
        Integer type = typeByItemClass.get(itemClass);
        if (type == null) {
            type = findType(itemClass);
            typeByItemClass.put(itemClass, type);
        }
        return type;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        readHolders();
        View view = LayoutInflater.from(context).inflate(layouts[viewType], parent, false);
        final BaseViewHolder holder = newHolder(holderClasses[viewType], view);
        if (hasClickListener()) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRowClick(v, holder.getAdapterPosition());
                }
            });
        }
        return holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        for (Object listener : listeners) {
            handOn(holder, listener);
        }
        holder.bind(position, items.get(position));
    }

    /**
     * Under a GridLayoutManager each row takes the span its holder class names.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    return spans[type];
                }
            });
        }
    }

    private void handOn(BaseViewHolder holder, Object listener) {
        if (listener instanceof AdapterListener) {
            holder.setListener((AdapterListener) listener);
        }
        if (listener instanceof ItemListener) {
            holder.setListener((ItemListener) listener);
        }
        if (listener instanceof ViewHolderListener) {
            holder.setListener((ViewHolderListener) listener);
        }
        if (listener instanceof HolderCallback) {
            holder.bindCallback((HolderCallback) listener);
        }
        if (listener instanceof com.manymobi.ljj.recycler.callback.HolderCallback && holder instanceof BaseHolder) {
            ((BaseHolder) holder).bindCallback((com.manymobi.ljj.recycler.callback.HolderCallback) listener);
        }
    }

    private boolean hasClickListener() {
        for (Object listener : listeners) {
            if (listener instanceof OnItemClickListener) {
                return true;
            }
        }
        return false;
    }

    private void onRowClick(View view, int position) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        Object item = items.get(position);
        String id = item instanceof com.manymobi.ljj.adapter.base.AdapterItem
                ? ((com.manymobi.ljj.adapter.base.AdapterItem) item).getId() : null;
        for (Object listener : new ArrayList<>(listeners)) {
            if (listener instanceof OnItemClickListener) {
                ((OnItemClickListener) listener).onItemClick(view, position, position, id);
            }
        }
    }

    private int findType(Class<?> itemClass) {
        for (int i = 0; i < itemClasses.length; i++) {
            if (itemClasses[i] == itemClass) {
                return i;
            }
        }
        for (int i = 0; i < itemClasses.length; i++) {
            if (itemClasses[i].isAssignableFrom(itemClass)) {
                return i;
            }
        }
        throw new IllegalStateException("No holder class shows " + itemClass.getName());
    }

    /**
     * Reads the holder classes and their annotations once.
     */
    private void readHolders() {
        if (holderClasses != null) {
            return;
        }
        Class<?>[] classes = getHolderClasses();
        itemClasses = new Class<?>[classes.length];
        layouts = new int[classes.length];
        spans = new int[classes.length];
        for (int i = 0; i < classes.length; i++) {
            Class<?> c = classes[i];
            ItemLayout itemLayout = c.getAnnotation(ItemLayout.class);
            HolderLayout holderLayout = c.getAnnotation(HolderLayout.class);
            ViewHolderLayout viewHolderLayout = c.getAnnotation(ViewHolderLayout.class);
            BindItem bindItem = c.getAnnotation(BindItem.class);
            com.manymobi.ljj.recycler.annotation.ItemLayout recyclerLayout =
                    c.getAnnotation(com.manymobi.ljj.recycler.annotation.ItemLayout.class);
            if (itemLayout != null) {
                itemClasses[i] = itemLayout.bean();
                layouts[i] = itemLayout.layout();
            } else if (holderLayout != null) {
                itemClasses[i] = holderLayout.bean();
                layouts[i] = holderLayout.layout();
            } else if (viewHolderLayout != null) {
                itemClasses[i] = viewHolderLayout.bean();
                layouts[i] = viewHolderLayout.layout();
            } else if (bindItem != null) {
                itemClasses[i] = bindItem.data();
                layouts[i] = bindItem.layout();
            } else if (recyclerLayout != null) {
                itemClasses[i] = recyclerLayout.bean();
                layouts[i] = recyclerLayout.layout();
            } else {
                throw new IllegalStateException(c.getName() + " has no layout annotation");
            }
            ItemSpan itemSpan = c.getAnnotation(ItemSpan.class);
            SpanSize spanSize = c.getAnnotation(SpanSize.class);
            com.manymobi.ljj.recycler.annotation.SpanSize recyclerSpan =
                    c.getAnnotation(com.manymobi.ljj.recycler.annotation.SpanSize.class);
            spans[i] = itemSpan != null ? itemSpan.span()
                    : spanSize != null ? spanSize.value()
                    : recyclerSpan != null ? recyclerSpan.size() : 1;
        }
        holderClasses = classes;
    }

    private static BaseViewHolder newHolder(Class<?> holderClass, View view) {
        try {
            Constructor<?> constructor = holderClass.getDeclaredConstructor(View.class);
            constructor.setAccessible(true);
            return (BaseViewHolder) constructor.newInstance(view);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + holderClass.getName(), e);
        }
    }
}
