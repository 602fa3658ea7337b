package com.github.lanvevel.utils.excel.lambda;

import com.github.lanvevel.utils.excel.packing.Row;

/**
 * Writes one value into one row; R lets a handler work with a Row subtype.
 */
@FunctionalInterface
public interface RowHandle<T, R extends Row> {
    /**
     * @param value 需要写入表格的对象
     * @param row 行对象
     */
    void apply(T value, R row);
}
