// Stand-in for BaseRecyclerViewAdapterHelper's data-binding mapper (not served by any registry): like the base
// adapters mapper it builds on, it holds no layouts.
package com.chad.library;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
