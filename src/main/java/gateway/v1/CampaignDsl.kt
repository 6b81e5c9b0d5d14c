/*
 * Builds a Campaign message from CampaignStateOuterClass by running a block on a wrapper around a
 * fresh builder and then building it.
 */
package gateway.v1

class CampaignDsl private constructor(
    private val _builder: CampaignStateOuterClass.Campaign.Builder,
) {
    companion object {
        @JvmName("-create")
        internal fun _create(
            builder: CampaignStateOuterClass.Campaign.Builder,
        ): CampaignDsl = CampaignDsl(builder)
    }

    fun setStartTime(
        value: com.google.protobuf.BdTmbL_2,
    ) {
        _builder.setStartTime(value)
    }

    /**
     * Refresh and end times take TimestampsOuterClass.Timestamps, while start and creation times
     * take com.google.protobuf.BdTmbL_2, so a value made for one pair cannot be passed to the
     * other.
     */
    fun setRefreshTime(
        value: TimestampsOuterClass.Timestamps,
    ) {
        _builder.setRefreshTime(value)
    }

    fun setEndTime(
        value: TimestampsOuterClass.Timestamps,
    ) {
        _builder.setEndTime(value)
    }

    /**
     * Priority is passed on as given; no ordering or range rule is enforced here.
     */
    fun setPriority(
        value: Int,
    ) {
        _builder.setPriority(value)
    }

    fun setCampaignId(
        value: String,
    ) {
        _builder.setCampaignId(value)
    }

    fun setCreatedAt(
        value: com.google.protobuf.BdTmbL_2,
    ) {
        _builder.setCreatedAt(value)
    }

    @JvmName("-build")
    fun _build(): CampaignStateOuterClass.Campaign = _builder.build()
}

fun campaign(block: CampaignDsl.() -> Unit): CampaignStateOuterClass.Campaign =
    CampaignDsl._create(CampaignStateOuterClass.Campaign.newBuilder()).apply { block() }._build()
