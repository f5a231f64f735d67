package unnamed

/** The barcode drawer, under the name the share image screen gives it. */
typealias BarcodeGenerator = BarcodeBitmapFactory
