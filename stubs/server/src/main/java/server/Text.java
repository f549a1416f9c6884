// Stand-in for the reader server and the page parser, which can't be had here.
// Japanese text handling: content words with readings, and ruby HTML.
package server;

import com.atilika.kuromoji.ipadic.Token;
import com.atilika.kuromoji.ipadic.Tokenizer;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Text {
    private static final Tokenizer TOKENIZER = new Tokenizer();
    private static final Set<String> CONTENT = Set.of("名詞", "動詞", "形容詞", "副詞");

    /** A distinct content word: base form, hiragana reading of the base form, part of speech. */
    record Word(String word, String pronounce, String pos) {}

    static List<Word> contentWords(String text) {
        Map<String, Word> words = new LinkedHashMap<>();
        for (Token t : TOKENIZER.tokenize(text)) {
            if (!CONTENT.contains(t.getPartOfSpeechLevel1())) continue;
            String base = "*".equals(t.getBaseForm()) ? t.getSurface() : t.getBaseForm();
            String pronounce = base.equals(t.getSurface()) ? reading(t) : reading(base);
            words.putIfAbsent(base, new Word(base, pronounce, t.getPartOfSpeechLevel1()));
        }
        return List.copyOf(words.values());
    }

    static String rubyHtml(String text) {
        StringBuilder html = new StringBuilder();
        String[] lines = text.split("\r?\n", -1);
        for (int i = 0; i < lines.length; i++) {
            if (i > 0) html.append("<br>");
            for (Token t : TOKENIZER.tokenize(lines[i])) {
                String surface = escape(t.getSurface());
                if (hasKanji(t.getSurface()) && !"*".equals(t.getReading())) {
                    html.append("<ruby>").append(surface).append("<rt>")
                            .append(escape(reading(t))).append("</rt></ruby>");
                } else {
                    html.append(surface);
                }
            }
        }
        return html.toString();
    }

    private static String reading(String text) {
        StringBuilder sb = new StringBuilder();
        for (Token t : TOKENIZER.tokenize(text)) sb.append(reading(t));
        return sb.toString();
    }

    private static String reading(Token t) {
        return hiragana("*".equals(t.getReading()) ? t.getSurface() : t.getReading());
    }

    private static String hiragana(String s) {
        StringBuilder sb = new StringBuilder(s.length());
        for (char c : s.toCharArray()) sb.append(c >= 'ァ' && c <= 'ヶ' ? (char) (c - 0x60) : c);
        return sb.toString();
    }

    private static boolean hasKanji(String s) {
        return s.codePoints().anyMatch(c -> Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN);
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&#39;");
    }
}
