/*
 * Sends one report of each of five kinds through ReportAbuseService, whose Retrofit client is
 * aimed at a StubServer. It then reads the JSON bodies the server recorded in
 * server.state.abuseReports. The checks cover the type and reason tags of every report, plus the
 * id fields and reporter of each kind.
 */
package io.brasarel.abuse_reports

import io.brasarel.abuse_reports.data.api.ApiFactory
import io.brasarel.abuse_reports.data.api.ReportAbuseApi
import io.brasarel.abuse_reports.data.api.ReportAbuseService
import io.brasarel.abuse_reports.domain.entity.AbuseReason
import io.brasarel.abuse_reports.domain.entity.ChatAbuseReport
import io.brasarel.abuse_reports.domain.entity.CommentAbuseReport
import io.brasarel.abuse_reports.domain.entity.MessageAbuseReport
import io.brasarel.abuse_reports.domain.entity.PostAbuseReport
import io.brasarel.abuse_reports.domain.entity.ReporterInfo
import io.brasarel.abuse_reports.domain.entity.UserAbuseReport
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import stub.server.StubServer
import stub.server.abuseReports

/** Each kind of report reaches the abuse reports service tagged with its type and reason. */
class ReportAbuseServiceTest {
    /**
     * JUnit makes a new instance of the class for each test method, so each test starts its own
     * server, and tearDown stops it afterwards.
     */
    private val server = StubServer.start()

    @After
    fun tearDown() = server.stop()

    @Test
    fun everyTargetIsSentWithItsTypeAndReason() = runBlocking {
        val service = ReportAbuseService(ApiFactory.retrofit("${server.url}/api/v1").create(ReportAbuseApi::class.java))
        // The reporter's id 7 is what the first report's reportedBy.id must carry.
        val me = ReporterInfo(7, "me@example.com", "Me")

        // The fifth argument, 3, is the post id that sent[0] checks as postId.
        service.sendReport(PostAbuseReport(1, "News", 2, "Story", 3, "Text post", "Hello", null, null, me, AbuseReason.ScamOrFraud, "spam"))
        service.sendReport(CommentAbuseReport(null, null, 2, "Story", 3, "Text post", "Hello", null, null, 4, "rude", 5, "Bob", null, AbuseReason.BullyingOrHarassment, ""))
        service.sendReport(ChatAbuseReport(1, "News", 6, "Lounge", "Private Group", me, AbuseReason.HateSpeechOrSymbols, null))
        service.sendReport(MessageAbuseReport(null, null, 6, "Lounge", "Private Group", 8, "buy now", 5, "Bob", "Text", me, AbuseReason.SaleOfIllegalOrRegulatedGoods, ""))
        service.sendReport(UserAbuseReport(1, "News", "5", "Bob", "bob@example.com", me, AbuseReason.SomethingElse, "fake"))

        val sent = server.state.abuseReports
        // The five sendReport calls run one after another inside runBlocking, so indexes 0 to 4 of
        // the recorded list match the calls in order.
        assertEquals(listOf("post", "comment", "chat", "message", "user"), sent.map { it["type"].asString })
        assertEquals(
            listOf("scam_or_fraud", "bullying_or_harassment", "hate_speech_or_symbols", "sale_of_illegal_or_regulated_goods", "something_else"),
            sent.map { it["reason"].asString },
        )
        assertEquals("3", sent[0]["postId"].asString)
        assertEquals("7", sent[0]["reportedBy"].asJsonObject["id"].asString)
        // A comment report keeps an unknown channel as an empty string and carries no reporter.
        assertEquals("", sent[1]["channelId"].asString)
        // Passes when reportedBy is missing or is JSON null, and fails only when a non-null
        // reporter was sent.
        assertFalse(sent[1].has("reportedBy") && !sent[1]["reportedBy"].isJsonNull)
        assertEquals("4", sent[1]["commentId"].asString)
        assertEquals("6", sent[2]["chatId"].asString)
        assertEquals(8L, sent[3]["messageId"].asLong)
        assertEquals("5", sent[4]["userID"].asString)
        assertEquals("fake", sent[4]["reporterComment"].asString)
    }
}
