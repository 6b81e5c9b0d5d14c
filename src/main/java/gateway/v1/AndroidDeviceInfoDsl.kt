/*
 * Fills in the Android part of StaticDeviceInfo. androidDeviceInfo creates a new builder, runs the
 * block on a DSL that wraps it, and returns the built message. The DSL keeps no state beyond that
 * builder, and each setter writes through at once. The order of calls inside the block matters
 * only when one field is set more than once, where the last call wins.
 */
package gateway.v1

class AndroidDeviceInfoDsl private constructor(
    private val _builder: StaticDeviceInfoOuterClass.StaticDeviceInfo.Android.Builder,
) {
    companion object {
        @JvmName("-create")
        internal fun _create(
            builder: StaticDeviceInfoOuterClass.StaticDeviceInfo.Android.Builder,
        ): AndroidDeviceInfoDsl = AndroidDeviceInfoDsl(builder)
    }

    fun setBoard(
        value: String,
    ) {
        _builder.setBoard(value)
    }

    /**
     * The Int setters, for the API level and the screen width and height, accept any value,
     * including zero or negative numbers; no range check happens before the value reaches the
     * builder.
     */
    fun setApiLevel(
        value: Int,
    ) {
        _builder.setApiLevel(value)
    }

    fun setBootloader(
        value: String,
    ) {
        _builder.setBootloader(value)
    }

    fun setBrand(
        value: String,
    ) {
        _builder.setBrand(value)
    }

    fun setDevice(
        value: String,
    ) {
        _builder.setDevice(value)
    }

    fun setHardware(
        value: String,
    ) {
        _builder.setHardware(value)
    }

    /**
     * Width and height are separate fields, so setting one leaves the other as it was.
     */
    fun setScreenWidth(
        value: Int,
    ) {
        _builder.setScreenWidth(value)
    }

    fun setFingerprint(
        value: String,
    ) {
        _builder.setFingerprint(value)
    }

    fun setScreenHeight(
        value: Int,
    ) {
        _builder.setScreenHeight(value)
    }

    fun setManufacturer(
        value: String,
    ) {
        _builder.setManufacturer(value)
    }

    fun setProductName(
        value: String,
    ) {
        _builder.setProductName(value)
    }

    fun setRadio(
        value: String,
    ) {
        _builder.setRadio(value)
    }

    fun setModel(
        value: String,
    ) {
        _builder.setModel(value)
    }

    fun setOsBuild(
        value: String,
    ) {
        _builder.setOsBuild(value)
    }

    fun setOsVersion(
        value: String,
    ) {
        _builder.setOsVersion(value)
    }

    fun setTimeZone(
        value: String,
    ) {
        _builder.setTimeZone(value)
    }

    /**
     * Fields the block never touched keep the builder's defaults in the built message.
     */
    @JvmName("-build")
    fun _build(): StaticDeviceInfoOuterClass.StaticDeviceInfo.Android = _builder.build()
}

/**
 * A new builder is made on each call, so two results never share fields.
 */
fun androidDeviceInfo(block: AndroidDeviceInfoDsl.() -> Unit): StaticDeviceInfoOuterClass.StaticDeviceInfo.Android =
    AndroidDeviceInfoDsl._create(StaticDeviceInfoOuterClass.StaticDeviceInfo.Android.newBuilder()).apply { block() }._build()
