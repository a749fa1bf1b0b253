/*
 * filter walks the word list in file order and replaces every occurrence of each word in turn, so
 * the result depends on that order.
 */
package com.obdenix.youwensc.utils.filter;

import com.obdenix.youwensc.MyApplication;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 敏感词过滤：词表 assets/sensitive_words.txt(每行一个)，首次使用时加载
 */
public class WordFilter {

    // 类加载即线程安全的延迟加载
    private static class Words {
        static final List<String> LIST = load();

        /**
         * Lines are trimmed and blank ones skipped. If reading fails, the words read so far are
         * kept and no retry follows, since the list is built only once.
         */
        private static List<String> load() {
            List<String> words = new ArrayList<>();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                    MyApplication.getContext().getAssets().open("sensitive_words.txt"), StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    if (!line.trim().isEmpty()) {
                        words.add(line.trim());
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return words;
        }
    }

    // 把词表中的词换成等长的 *
    public String filter(String text) {
        for (String word : Words.LIST) {
            char[] stars = new char[word.length()];
            Arrays.fill(stars, '*');
            // Later words run on text that is already masked: with the list bad, badword, the text
            // badword becomes ***word and the second entry no longer matches.
            text = text.replace(word, new String(stars));
        }
        return text;
    }
}
