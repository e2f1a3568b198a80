/*
 * Drives the article screens under Robolectric: a list of type 0 must show its titles, and a click
 * on its second title must start the article activity with type 0 and index 1. That activity must
 * show the title and the body as rendered text. Toggling the night-mode menu item and starting a
 * new instance then checks that the chosen background colour is kept, and a direct lookup checks
 * that indexes outside the list give an empty string.
 */
package com.star.net.sx;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;

import com.star.net.sx.xuexi.ChengZhangListActivity;
import com.star.net.sx.xuexi.XueXiTianDiActivity;

import org.junit.Test;

import unnamed.MainUtil;

import static org.junit.Assert.*;

public class ArticleTest extends AppTestBase {

    @Test
    public void articleListOpensRenderedArticleWithPersistentNightMode() {
        ChengZhangListActivity list = start(ChengZhangListActivity.class, new Intent().putExtra("type", 0));
        assertNotNull(find(list.getWindow().getDecorView(), "怎样学好口算"));
        click(list.getWindow().getDecorView(), "做题后要检查");
        Intent intent = started(list);
        assertEquals(XueXiTianDiActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(0, intent.getIntExtra("xuexiType", -1));
        assertEquals(1, intent.getIntExtra("contentIndex", -1));
        XueXiTianDiActivity article = start(XueXiTianDiActivity.class, intent);
        assertEquals("做题后要检查", article.titleText.getText().toString());
        String text = article.textView.getText().toString();
        assertTrue(text.startsWith("做完题后认真检查"));
        // A '<' left in the shown text would mean tags reached the view unrendered.
        assertFalse(text.contains("<"));
        article.onOptionsItemSelected(article.toolbar.getMenu().findItem(R.id.action_yejian_moshi));
        // A fresh instance from the same intent shows that the mode was stored, not just held by
        // the old activity.
        article = start(XueXiTianDiActivity.class, intent);
        assertEquals(article.getResources().getColor(R.color.grayBlack), ((ColorDrawable) article.mainLayout.getBackground()).getColor());
    }

    @Test
    public void articleOutsideListIsEmpty() {
        // Index 2 lies past the end for type 0 and -1 before its start; both give an empty string
        // instead of throwing.
        assertEquals("", MainUtil.getItemByType(0, 2));
        assertEquals("", MainUtil.getItemByType(0, -1));
    }
}
