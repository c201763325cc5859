// Stand-in for Minecraft: reads a compound back from its SNBT text.
package net.minecraft.nbt;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.List;

public final class TagParser {
    private final String text;
    private int cursor;

    private TagParser(String text) {
        this.text = text;
    }

    public static CompoundTag parseCompoundFully(String text) throws CommandSyntaxException {
        TagParser parser = new TagParser(text);
        CompoundTag tag = parser.readCompound();
        parser.skipWhitespace();
        if (parser.cursor != text.length()) {
            throw parser.error("Trailing data");
        }
        return tag;
    }

    private CompoundTag readCompound() throws CommandSyntaxException {
        expect('{');
        CompoundTag tag = new CompoundTag();
        skipWhitespace();
        if (peek() != '}') {
            do {
                skipWhitespace();
                String key = peek() == '"' || peek() == '\'' ? readQuoted() : readBare();
                expect(':');
                tag.putValue(key, readValue());
                skipWhitespace();
            } while (tryRead(','));
        }
        expect('}');
        return tag;
    }

    /**
     * Values come back as plain Java objects (Byte, Short, Integer, Long, Float, Double, String,
     * List or CompoundTag), not the tag objects that Minecraft's parser builds.
     */
    private Object readValue() throws CommandSyntaxException {
        skipWhitespace();
        char next = peek();
        if (next == '{') {
            return readCompound();
        }
        if (next == '"' || next == '\'') {
            return readQuoted();
        }
        // Typed arrays such as [I;1,2,3] fail here, though Minecraft's SNBT accepts them: the
        // letter is read as a bare value and the ';' after it is rejected.
        if (next == '[') {
            this.cursor++;
            List<Object> list = new ArrayList<>();
            skipWhitespace();
            if (peek() != ']') {
                do {
                    list.add(readValue());
                    skipWhitespace();
                } while (tryRead(','));
            }
            expect(']');
            return list;
        }
        return scalar(readBare());
    }

    private Object scalar(String token) throws CommandSyntaxException {
        if (token.equals("true") || token.equals("false")) {
            return (byte) (token.equals("true") ? 1 : 0);
        }
        char suffix = Character.toLowerCase(token.charAt(token.length() - 1));
        String digits = token.substring(0, token.length() - 1);
        try {
            return switch (suffix) {
                case 'b' -> Byte.parseByte(digits);
                case 's' -> Short.parseShort(digits);
                case 'l' -> Long.parseLong(digits);
                case 'f' -> Float.parseFloat(digits);
                case 'd' -> Double.parseDouble(digits);
                default -> token.contains(".") || token.contains("e") || token.contains("E") ? (Object) Double.parseDouble(token) : (Object) Integer.parseInt(token);
            };
        } catch (NumberFormatException e) {
            return token;
        }
    }

    private String readQuoted() throws CommandSyntaxException {
        char quote = this.text.charAt(this.cursor++);
        StringBuilder builder = new StringBuilder();
        while (this.cursor < this.text.length()) {
            char c = this.text.charAt(this.cursor++);
            if (c == '\\' && this.cursor < this.text.length()) {
                builder.append(this.text.charAt(this.cursor++));
            } else if (c == quote) {
                return builder.toString();
            } else {
                builder.append(c);
            }
        }
        throw error("Unclosed quoted string");
    }

    private String readBare() throws CommandSyntaxException {
        skipWhitespace();
        int start = this.cursor;
        while (this.cursor < this.text.length() && "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz_-.+".indexOf(this.text.charAt(this.cursor)) >= 0) {
            this.cursor++;
        }
        if (start == this.cursor) {
            throw error("Expected a value");
        }
        return this.text.substring(start, this.cursor);
    }

    private char peek() throws CommandSyntaxException {
        if (this.cursor >= this.text.length()) {
            throw error("Unexpected end");
        }
        return this.text.charAt(this.cursor);
    }

    private boolean tryRead(char c) {
        if (this.cursor < this.text.length() && this.text.charAt(this.cursor) == c) {
            this.cursor++;
            return true;
        }
        return false;
    }

    private void expect(char c) throws CommandSyntaxException {
        skipWhitespace();
        if (!tryRead(c)) {
            throw error("Expected '" + c + "'");
        }
    }

    private void skipWhitespace() {
        while (this.cursor < this.text.length() && Character.isWhitespace(this.text.charAt(this.cursor))) {
            this.cursor++;
        }
    }

    private CommandSyntaxException error(String message) {
        return new CommandSyntaxException(message + " at position " + this.cursor + ": " + this.text);
    }
}
