/*
 * Describes one chosen seat; Gson writes each field under its PascalCase key, such as
 * AreaCategoryCode.
 */
package nz.co.garlerex.android.framework.service.requests

import com.google.gson.annotations.SerializedName

/**
 * Properties are private, so only Gson's reflective field access reads them.
 */
data class SelectedSeatRequestEntity(
        @SerializedName("AreaCategoryCode") private var areaCategoryCode: String,
        @SerializedName("AreaNumber") private var areaNumber: Int,
        @SerializedName("RowIndex") private var rowIndex: Int,
        @SerializedName("ColumnIndex") private var columnIndex: Int)
