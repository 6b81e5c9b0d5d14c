/*
 * Builds an AdDataRefreshRequest protobuf message through a Kotlin receiver lambda. The top-level
 * adDataRefreshRequest function makes a fresh builder, wraps it in this DSL, runs the caller's
 * block against it and then calls build. Every setter inside the block writes straight into that
 * one builder, so nothing is shared between calls.
 */
package gateway.v1

class AdDataRefreshRequestDsl private constructor(
    private val _builder: AdDataRefreshRequestOuterClass.AdDataRefreshRequest.Builder,
) {
    companion object {
        /**
         * A JVM name that starts with a hyphen cannot be written in Java source, so only Kotlin
         * code reaches this factory.
         */
        @JvmName("-create")
        internal fun _create(
            builder: AdDataRefreshRequestOuterClass.AdDataRefreshRequest.Builder,
        ): AdDataRefreshRequestDsl = AdDataRefreshRequestDsl(builder)
    }

    /**
     * Like the other setters, this forwards to the builder with no checks; setting a field twice
     * keeps the last value.
     */
    fun setTimestamp(
        value: com.google.protobuf.BdTmbL_2,
    ) {
        _builder.setTimestamp(value)
    }

    fun setExpiry(
        value: com.google.protobuf.BdTmbL_2,
    ) {
        _builder.setExpiry(value)
    }

    fun setStaticDeviceInfo(
        value: StaticDeviceInfoOuterClass.StaticDeviceInfo,
    ) {
        _builder.setStaticDeviceInfo(value)
    }

    fun setCampaignState(
        value: CampaignStateOuterClass.CampaignState,
    ) {
        _builder.setCampaignState(value)
    }

    fun setSessionCounters(
        value: SessionCountersOuterClass.SessionCounters,
    ) {
        _builder.setSessionCounters(value)
    }

    fun setDynamicDeviceInfo(
        value: DynamicDeviceInfoOuterClass.DynamicDeviceInfo,
    ) {
        _builder.setDynamicDeviceInfo(value)
    }

    /**
     * Runs only after the block has finished, so the message holds whatever the block set.
     */
    @JvmName("-build")
    fun _build(): AdDataRefreshRequestOuterClass.AdDataRefreshRequest = _builder.build()
}

fun adDataRefreshRequest(block: AdDataRefreshRequestDsl.() -> Unit): AdDataRefreshRequestOuterClass.AdDataRefreshRequest =
    AdDataRefreshRequestDsl._create(AdDataRefreshRequestOuterClass.AdDataRefreshRequest.newBuilder()).apply { block() }._build()
