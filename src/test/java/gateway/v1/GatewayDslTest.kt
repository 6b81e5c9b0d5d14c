/*
 * Builds gateway.v1 messages with the generated Kotlin builder functions, turns each into bytes
 * and parses it back with its Java class, so each check shows that a field kept its value through
 * the protobuf wire format. Nested messages are built both ways, with a builder block and with a
 * Java newBuilder, and are set into the same parent.
 */
package gateway.v1

import com.google.protobuf.BdTmbL_2
import org.junit.Assert.assertEquals
import org.junit.Test

class GatewayDslTest {

    @Test
    fun builtMessagesSurviveTheWire() {
        val payload = universalRequestPayload {
            setAdDataRefreshRequest(adDataRefreshRequest {
                setTimestamp(BdTmbL_2.newBuilder().setSeconds(1_700_000_000).setNanos(5).build())
                // expiry sets only seconds, so its nanos stay zero after parsing.
                setExpiry(BdTmbL_2.newBuilder().setSeconds(1_700_003_600).build())
                setStaticDeviceInfo(StaticDeviceInfoOuterClass.StaticDeviceInfo.newBuilder()
                    .setAndroid(androidDeviceInfo {
                        setApiLevel(35)
                        setModel("Pixel")
                        setScreenWidth(1080)
                        setTimeZone("UTC")
                    }).build())
            })
        }
        val campaign = campaign {
            setCampaignId("c-1")
            // A negative priority shows that signed values come back intact.
            setPriority(-2)
            setCreatedAt(BdTmbL_2.newBuilder().setSeconds(7).build())
            // Setting an empty default message still marks the field present: after parsing,
            // hasEndTime is true, while the unset start time gives false.
            setEndTime(TimestampsOuterClass.Timestamps.getDefaultInstance())
        }
        val policy = requestPolicy {
            setRequestRetryPolicy(NativeConfigurationOuterClass.RequestRetryPolicy.getDefaultInstance())
        }
        val diagnostics = diagnosticEventsConfiguration {
            setEnabled(true)
            setBatchSize(20)
            setMaxQueueSize(100)
        }
        // location is set as a Kotlin property; email is never set and reads back false.
        val pii = allowedPii { location = true }

        val request = UniversalRequestOuterClass.UniversalRequest.Payload.parseFrom(payload.toByteArray()).adDataRefreshRequest
        assertEquals(1_700_000_000, request.timestamp.seconds)
        assertEquals(5, request.timestamp.nanos)
        assertEquals(1_700_003_600, request.expiry.seconds)
        val android = request.staticDeviceInfo.android
        assertEquals(listOf(35, "Pixel", 1080, "UTC"), listOf(android.apiLevel, android.model, android.screenWidth, android.timeZone))

        val parsedCampaign = CampaignStateOuterClass.Campaign.parseFrom(campaign.toByteArray())
        // 7L is needed because createdAt.seconds is a Long, and list equality compares boxed
        // types, so an Int 7 would not match.
        assertEquals(listOf("c-1", -2, 7L, true, false), listOf(parsedCampaign.campaignId, parsedCampaign.priority,
            parsedCampaign.createdAt.seconds, parsedCampaign.hasEndTime(), parsedCampaign.hasStartTime()))
        val parsedPolicy = NativeConfigurationOuterClass.RequestPolicy.parseFrom(policy.toByteArray())
        assertEquals(listOf(true, false), listOf(parsedPolicy.hasRequestRetryPolicy(), parsedPolicy.hasRequestTimeoutPolicy()))
        // Generated messages compare field by field, so the parsed copy equals the built one.
        assertEquals(diagnostics, NativeConfigurationOuterClass.DiagnosticEventsConfiguration.parseFrom(diagnostics.toByteArray()))
        assertEquals(listOf(true, false, 20, 100), listOf(diagnostics.enabled, diagnostics.uploadEnabled, diagnostics.batchSize, diagnostics.maxQueueSize))
        val parsedPii = AllowedPiiOuterClass.AllowedPii.parseFrom(pii.toByteArray())
        assertEquals(listOf(false, true), listOf(parsedPii.email, parsedPii.location))
    }
}
