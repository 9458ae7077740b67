/*
 * Opens each learning-resource screen for a user made by newUser, lets it load its list from the
 * test server, taps through rows and dialogs, and checks the intent that results. That intent is
 * either an in-app WebViewActivity start with a URL extra, or an ACTION_VIEW intent whose data is
 * the link. rowOf waits until a list holds exactly the expected number of rows before taking one,
 * so the server's data decides both the count and the text checked. Expected URLs are built from
 * the server's root by media and libraryPage, or from NetworkConstants, which TestHost points at
 * the server.
 */
package com.sydador.ai.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sydador.ai.R;
import com.sydador.ai.TestHost;
import com.sydador.ai.data.DataManager;
import com.sydador.ai.network.NetworkConstants;
import com.sydador.ai.ui.amicusbot.AmicusBOT;
import com.sydador.ai.ui.compendium.CompemndiumDetailActivity;
import com.sydador.ai.ui.compendium.CompendiumActivity;
import com.sydador.ai.ui.ebooks.EBooksActivity;
import com.sydador.ai.ui.ebooks.ebookquant.EBookSubActivity;
import com.sydador.ai.ui.examinformation.ExamInformationActivity;
import com.sydador.ai.ui.examinformation.FinancialTermsActivity;
import com.sydador.ai.ui.financearticle.FinanceArticleActivity;
import com.sydador.ai.ui.managementcampus.ManagementcampusActivity;
import com.sydador.ai.ui.webview.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.sydador.ai.TestHost.next;
import static com.sydador.ai.TestHost.start;
import static com.sydador.ai.ui.topictest.Screens.click;
import static com.sydador.ai.ui.topictest.Screens.clickDialogButton;
import static com.sydador.ai.ui.topictest.Screens.enableClicks;
import static com.sydador.ai.ui.topictest.Screens.newUser;
import static com.sydador.ai.ui.topictest.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The learning resources as HomeFragment (and TestsFragment) start them, against the stand-in
 * server: e-books behind their terms, compendium links, the Amicus bot, the management compass,
 * finance articles, financial terms and exam information.
 */
@RunWith(RobolectricTestRunner.class)
public class LearningResourcesTest {

    @Before
    public void setUp() throws Exception {
        // enableClicks runs before any screen starts. startServer here either starts the server or
        // returns the one already running.
        enableClicks();
        TestHost.startServer();
    }

    /**
     * The found view is cast to TextView, so the id must name a TextView or one of its subclasses.
     * An id missing from the view gives null, and getText then throws.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The list's row at position once the list has count rows. */
    private static View rowOf(RecyclerView list, int count, int position) throws Exception {
        // The adapter is set and filled only once the server answers, so both are polled. Waiting
        // for an exact count means a list with one row too many or too few times out after ten
        // seconds instead of passing.
        TestHost.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        return row(list, position);
    }

    private static String media(String path) throws Exception {
        // The root URL is joined to media/ and the path, so for example the path
        // ebooks/arithmetic-basics.pdf becomes root plus media/ebooks/arithmetic-basics.pdf.
        return TestHost.startServer().rootUrl() + "media/" + path;
    }

    private static Intent browser(Activity activity) {
        // The link goes to an external view intent, not a WebViewActivity start. If the screen
        // started nothing, this returns null and getAction throws.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent;
    }

    @Test
    public void eBooksOpenOnceTheirTermsAreAccepted() throws Exception {
        newUser("MBA", "Reader");
        EBooksActivity eBooks = start(EBooksActivity.class, new Intent());
        // Logical Reasoning holds no e-book, so it is not listed.
        View quant = rowOf(eBooks.findViewById(R.id.rv_options), 2, 0);
        assertEquals("Quantitative Ability", text(quant, R.id.tv_option_name));
        click(quant.findViewById(R.id.tv_option_name));
        // next only captures the intent the tap requested, and start builds EBookSubActivity from
        // it.
        EBookSubActivity books = start(EBookSubActivity.class, next(eBooks, EBookSubActivity.class));
        // Each child of addDynamicView is one month, with its own label and its own listOfTest
        // list of books.
        ViewGroup months = books.findViewById(R.id.addDynamicView);
        assertEquals("April 2024", text(months.getChildAt(0), R.id.label));
        View first = row(months.getChildAt(0).findViewById(R.id.listOfTest), 0);
        assertEquals("Arithmetic Basics", text(first, R.id.tv_option_name));

        click(first.findViewById(R.id.tv_option_name));
        // The checkbox is taken from the terms dialog before the first press. Pressing positive
        // while it is unchecked shows a toast and starts nothing.
        CheckBox accept = ShadowDialog.getLatestDialog().findViewById(R.id.checkBox);
        clickDialogButton(R.id.positive);
        assertEquals("Please accept above condition!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(books).peekNextStartedActivity());
        accept.setChecked(true);
        clickDialogButton(R.id.positive);
        assertEquals(media("ebooks/arithmetic-basics.pdf"), next(books, WebViewActivity.class).getStringExtra("URL"));
        // The acceptance is kept as the preference ebook_accept with the value "1".
        assertEquals("1", new DataManager(RuntimeEnvironment.getApplication()).getStringFromPreference("ebook_accept"));

        // Accepted once, the next book opens at once.
        click(row(months.getChildAt(1).findViewById(R.id.listOfTest), 0).findViewById(R.id.tv_option_name));
        // The latest dialog is still the terms dialog from the first book, now closed. A new terms
        // dialog would be the latest one and would be showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(media("ebooks/geometry-formulae.pdf"), next(books, WebViewActivity.class).getStringExtra("URL"));
    }

    @Test
    public void eBooksKeptAsLinksOpenInTheBrowser() throws Exception {
        newUser("CA", "Auditor");
        // The CA user is given prod_direct cacpt before the screen starts. With it, the single row
        // opens in the browser instead of WebViewActivity.
        new DataManager(RuntimeEnvironment.getApplication()).saveStringInPreference("prod_direct", "cacpt");
        EBooksActivity eBooks = start(EBooksActivity.class, new Intent());
        View link = rowOf(eBooks.findViewById(R.id.rv_options), 1, 0);
        assertEquals("Accounting Standards at a Glance", text(link, R.id.tv_option_name));
        click(link.findViewById(R.id.tv_option_name));
        assertEquals(media("ebooks/accounting-standards.pdf"), browser(eBooks).getDataString());
    }

    /** The page of a compendium link as the app opens it: over https, with the user's library sign-in. */
    private static String libraryPage(String file, String email, String courseGroup) throws Exception {
        String page = media("compendium/" + file);
        // Keeps everything from the double slash on and puts https: before it, so the host and
        // path of the media URL stay while the scheme becomes https. The plain media URL is then
        // appended unencoded as the url parameter, after the email, a fixed library password, the
        // course group and a fixed expiry.
        return "https:" + page.substring(page.indexOf("//")) + "?email=" + email + "&password=lib-2024&courseGroup="
                + courseGroup + "&expiryDate=2025-03-31&url=" + page;
    }

    private static void withEmail(String userId, String email) throws Exception {
        // Writes the email onto the server's record of the user before the screen starts, so the
        // app's data for this user carries it into the link.
        TestHost.startServer().getData().findUser(userId).addProperty("email", email);
    }

    @Test
    public void compendiumLinksOpenSignedInToTheLibrary() throws Exception {
        // newUser returns the new user's id, and withEmail uses that id to find the record.
        withEmail(newUser("MBA", "Scholar"), "scholar@example.com");
        CompendiumActivity compendium = start(CompendiumActivity.class, new Intent());
        click(rowOf(compendium.findViewById(R.id.rv_options), 2, 0).findViewById(R.id.examName));
        assertEquals(libraryPage("bschool-compendium.html", "scholar@example.com", "MBA"),
                next(compendium, WebViewActivity.class).getStringExtra("URL"));

        // A product whose compendium is grouped: group, then subgroup, then its links.
        withEmail(newUser("BANKING", "Banker"), "banker@example.com");
        CompendiumActivity grouped = start(CompendiumActivity.class, new Intent());
        // BANKING's compendium lists groups. Tapping a group opens a dialog whose rv_options lists
        // its subgroups, and the second subgroup is the one titled Series.
        click(rowOf(grouped.findViewById(R.id.rv_options), 2, 0).findViewById(R.id.tv_option_name));
        click(row(ShadowDialog.getLatestDialog().findViewById(R.id.rv_options), 1).findViewById(R.id.tv_option_name));
        // The TITLE extra carries the chosen subgroup's name to the detail screen.
        Intent intent = next(grouped, CompemndiumDetailActivity.class);
        assertEquals("Series", intent.getStringExtra("TITLE"));
        CompemndiumDetailActivity detail = start(CompemndiumDetailActivity.class, intent);
        View link = rowOf(detail.findViewById(R.id.recyclerView), 1, 0);
        assertEquals("Number Series", text(link, R.id.examName));
        click(link.findViewById(R.id.examName));
        assertEquals(libraryPage("number-series.html", "banker@example.com", "BANKING"),
                next(detail, WebViewActivity.class).getStringExtra("URL"));
    }

    @Test
    public void amicusAndTheCompassShowTheirDataAndLinks() throws Exception {
        String userId = newUser("MBA", "Curious");
        AmicusBOT amicus = start(AmicusBOT.class, new Intent());
        // The bot's intro text comes from the server, so the window's t1 is polled until it
        // matches before the tap.
        TestHost.waitFor(() -> text(amicus.getWindow().getDecorView(), R.id.t1).equals("Meet Amicus, your study bot"));
        click(amicus.findViewById(R.id.startChatting));
        // The chat opens through silentLogin on MAIN_BASE_URL, with the id that newUser returned
        // and the product's bot page as the target.
        assertEquals(NetworkConstants.MAIN_BASE_URL + "endpoints/silentLogin/?userId=" + userId + "&targetURL=/MBA/sis/alexa/bot.jsp",
                next(amicus, WebViewActivity.class).getStringExtra("URL"));

        ManagementcampusActivity compass = start(ManagementcampusActivity.class, new Intent());
        assertEquals("Marketing Management", text(rowOf(compass.findViewById(R.id.recyclerView), 4, 0), R.id.examName));
        // purchaseProduct asks first. Only the dialog's positive button sends the user to the
        // browser, through silentLogin on BASE_URL.
        click(compass.findViewById(R.id.purchaseProduct));
        clickDialogButton(R.id.positive);
        assertEquals(NetworkConstants.BASE_URL + "silentLogin/?userId=" + userId + "&targetURL=https://www.site.example/",
                browser(compass).getDataString());
    }

    @Test
    public void articlesAndFinancialTermsShowTheirDataAndLinks() throws Exception {
        newUser("FinSchool", "Banker");
        FinanceArticleActivity articles = start(FinanceArticleActivity.class, new Intent());
        // Row 1, the second of two, is read. Its readMore opens a dialog that repeats the
        // article's title.
        View article = rowOf(articles.findViewById(R.id.rv_options), 2, 1);
        assertEquals("Reading a Balance Sheet", text(article, R.id.t1));
        click(article.findViewById(R.id.readMore));
        assertEquals("Reading a Balance Sheet", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.name));

        // The CA papers, as TestsFragment's "Additional Desc Tests" opens them.
        newUser("CA", "Writer");
        // The extras take the place of TestsFragment's tap: end_point is the server path the list
        // loads from, and title is the screen's heading.
        FinancialTermsActivity papers = start(FinancialTermsActivity.class, new Intent()
                .putExtra("end_point", "/endpoints/cacpt/sis/DescPaper/").putExtra("title", "Additional Desc Test"));
        View paper = rowOf(papers.findViewById(R.id.recyclerView), 2, 1);
        assertEquals("Descriptive Test: Law", text(paper, R.id.examName));
        click(paper.findViewById(R.id.examName));
        // As with the compass, the paper opens in the browser only after the dialog's positive
        // button is pressed.
        clickDialogButton(R.id.positive);
        assertEquals(media("papers/desc-law.pdf"), browser(papers).getDataString());
    }

    @Test
    public void examInformationOpensTheExamPages() throws Exception {
        newUser("MBA", "Planner");
        ExamInformationActivity info = start(ExamInformationActivity.class, new Intent());
        View cat = rowOf(info.findViewById(R.id.recyclerView), 2, 0);
        assertEquals("CAT Exam Pattern", text(cat, R.id.examName));
        click(cat.findViewById(R.id.examName));
        // MAIN_BASE_URL is joined to a path that starts with a slash, and the expected URL keeps
        // both pieces exactly as they are.
        assertEquals(NetworkConstants.MAIN_BASE_URL + "/media/examinfo/cat.html", next(info, WebViewActivity.class).getStringExtra("URL"));
    }
}
