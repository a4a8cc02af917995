// A local stand-in for the app's backend: a small GraphQL reader and executor.
package localbackend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Reads an operation (root fields with aliases, arguments, selections and inline fragments),
 * runs each root field through its resolver and projects the result onto the selection.
 */
public final class GraphQL {

    /** Resolves one root field. */
    public interface Resolver {
        Object resolve(Ctx ctx);
    }

    /** A failure of one root field: its value becomes null and the message goes to "errors". */
    public static final class Failure extends RuntimeException {
        public Failure(String message) {
            super(message);
        }
    }

    /** What a resolver gets: the server, the signed-in user (null on the auth endpoint) and the arguments. */
    public static final class Ctx {
        public final BackendServer server;
        public final Store store;
        public final Map<String, Object> user;
        public final Map<String, Object> args;
        public final String operation;
        public final RecordedRequest request;

        Ctx(BackendServer server, Map<String, Object> user, Map<String, Object> args, String operation,
            RecordedRequest request) {
            this.server = server;
            this.store = server.store();
            this.user = user;
            this.args = args;
            this.operation = operation;
            this.request = request;
        }

        /** The "input" argument, empty when absent. */
        public Map<String, Object> input() {
            return Store.map(args.get("input"));
        }

        public Map<String, Object> organization() {
            return store.organization(Store.str(user.get("organizationUid")));
        }
    }

    public record Field(String alias, String name, Map<String, Object> args, List<Object> selections) {
        String key() {
            return alias != null ? alias : name;
        }
    }

    public record Fragment(String typeCondition, List<Object> selections) {
    }

    public record Operation(String type, List<Object> selections) {
    }

    record Var(String name) {
    }

    /** Runs every root field of the document; the answer has "errors" only when something failed. */
    static Map<String, Object> execute(BackendServer server, Map<String, Resolver> resolvers, String query,
                                       Map<String, Object> variables, Map<String, Object> user,
                                       RecordedRequest request) {
        Map<String, Object> answer = new LinkedHashMap<>();
        List<Object> errors = new ArrayList<>();
        Operation operation;
        try {
            operation = parse(query);
        } catch (RuntimeException e) {
            errors.add(Map.of("message", "Syntax error: " + e.getMessage()));
            answer.put("errors", errors);
            return answer;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        for (Object selection : operation.selections()) {
            Field field = (Field) selection;
            Resolver resolver = resolvers.get(field.name());
            Object value = null;
            // An unknown root field only nulls its own key and the other fields still run, whereas
            // the GraphQL spec rejects the whole document in validation and returns no data.
            if (resolver == null) {
                errors.add(error("Cannot query field \"" + field.name() + "\"", field));
            } else {
                try {
                    Map<String, Object> args = Store.map(resolve(field.args(), variables));
                    value = project(resolver.resolve(new Ctx(server, user, args, operation.type(), request)),
                        field.selections());
                } catch (Failure e) {
                    errors.add(error(e.getMessage(), field));
                }
            }
            data.put(field.key(), value);
        }
        answer.put("data", data);
        if (!errors.isEmpty()) answer.put("errors", errors);
        return answer;
    }

    private static Map<String, Object> error(String message, Field field) {
        Map<String, Object> error = new LinkedHashMap<>();
        error.put("message", message);
        error.put("path", List.of(field.key()));
        return error;
    }

    /** Argument values with $variables replaced. */
    static Object resolve(Object value, Map<String, Object> variables) {
        if (value instanceof Var var) return variables.get(var.name());
        if (value instanceof List<?> list) {
            List<Object> out = new ArrayList<>();
            for (Object item : list) out.add(resolve(item, variables));
            return out;
        }
        if (value instanceof Map<?, ?> map) {
            Map<String, Object> out = new LinkedHashMap<>();
            map.forEach((k, v) -> out.put((String) k, resolve(v, variables)));
            return out;
        }
        return value;
    }

    /**
     * Keeps only the selected fields, under their aliases. An inline fragment applies when its type is
     * the value's "__typename" (or the value names no type).
     */
    /** A copy of [fields] answering as the GraphQL type [type] (its __typename). */
    public static Map<String, Object> typed(String type, Map<String, Object> fields) {
        Map<String, Object> out = new LinkedHashMap<>(fields);
        out.put("__typename", type);
        return out;
    }

    public static Object project(Object value, List<Object> selections) {
        if (value == null || selections == null) return value;
        if (value instanceof List<?> list) {
            List<Object> out = new ArrayList<>();
            for (Object item : list) out.add(project(item, selections));
            return out;
        }
        if (!(value instanceof Map)) return value;
        Map<String, Object> source = Store.cast(value);
        Map<String, Object> out = new LinkedHashMap<>();
        projectInto(source, selections, out);
        return out;
    }

    private static void projectInto(Map<String, Object> source, List<Object> selections, Map<String, Object> out) {
        Object type = source.get("__typename");
        for (Object selection : selections) {
            if (selection instanceof Fragment fragment) {
                if (fragment.typeCondition() == null || type == null || fragment.typeCondition().equals(type)) {
                    projectInto(source, fragment.selections(), out);
                }
                continue;
            }
            Field field = (Field) selection;
            // A selected __typename, or any field the resolver left out, comes back as null,
            // whereas the GraphQL spec always gives the type name and rejects unknown fields in
            // validation.
            Object projected = project(source.get(field.name()), field.selections());
            if (projected != null || !out.containsKey(field.key())) out.put(field.key(), projected);
        }
    }

    public static Operation parse(String text) {
        return new Parser(text).operation();
    }

    private static final class Parser {
        private final String s;
        private int i;

        Parser(String s) {
            this.s = s;
        }

        Operation operation() {
            skip();
            String type = "query";
            if (peek() != '{') {
                type = name();
                skip();
                if (Character.isLetter(peek()) || peek() == '_') name();
                skip();
                // Variable definitions are skipped whole, so a default such as ($n: Int = 5) is
                // never applied and an unset variable resolves to null, whereas the GraphQL spec
                // falls back to the declared default.
                if (peek() == '(') skipBalanced('(', ')');
            }
            // Only the first operation is read and any text after its closing brace is ignored, so
            // a document holding several operations runs its first one, unlike the GraphQL spec,
            // which picks one by operation name.
            return new Operation(type, selectionSet());
        }

        private List<Object> selectionSet() {
            expect('{');
            List<Object> selections = new ArrayList<>();
            while (true) {
                skip();
                if (peek() == '}') {
                    i++;
                    return selections;
                }
                if (s.startsWith("...", i)) {
                    i += 3;
                    skip();
                    String typeCondition = null;
                    if (peek() != '{') {
                        // A named fragment spread gives a syntax error here, though the GraphQL
                        // spec allows named fragments and their definitions.
                        if (!name().equals("on")) throw new IllegalStateException("named fragments unsupported at " + i);
                        skip();
                        typeCondition = name();
                    }
                    skip();
                    selections.add(new Fragment(typeCondition, selectionSet()));
                    continue;
                }
                String alias = null;
                String name = name();
                skip();
                if (peek() == ':') {
                    i++;
                    skip();
                    alias = name;
                    name = name();
                    skip();
                }
                Map<String, Object> args = new LinkedHashMap<>();
                if (peek() == '(') {
                    i++;
                    while (true) {
                        skip();
                        if (peek() == ')') {
                            i++;
                            break;
                        }
                        String arg = name();
                        skip();
                        expect(':');
                        args.put(arg, value());
                    }
                    skip();
                }
                // A directive such as @include or @skip after a field is not read; the next pass
                // then fails in name() with a syntax error, whereas the GraphQL spec applies it.
                List<Object> children = peek() == '{' ? selectionSet() : null;
                selections.add(new Field(alias, name, args, children));
            }
        }

        private Object value() {
            skip();
            char c = peek();
            if (c == '$') {
                i++;
                return new Var(name());
            }
            if (c == '"') return string();
            if (c == '[') {
                i++;
                List<Object> list = new ArrayList<>();
                while (true) {
                    skip();
                    if (peek() == ']') {
                        i++;
                        return list;
                    }
                    list.add(value());
                }
            }
            if (c == '{') {
                i++;
                Map<String, Object> map = new LinkedHashMap<>();
                while (true) {
                    skip();
                    if (peek() == '}') {
                        i++;
                        return map;
                    }
                    String key = name();
                    skip();
                    expect(':');
                    map.put(key, value());
                }
            }
            if (c == '-' || Character.isDigit(c)) {
                int start = i++;
                while (i < s.length() && "0123456789.eE+-".indexOf(s.charAt(i)) >= 0) i++;
                String number = s.substring(start, i);
                return number.matches("-?\\d+") ? (Object) Long.parseLong(number) : (Object) Double.parseDouble(number);
            }
            String word = name();
            return switch (word) {
                case "true" -> Boolean.TRUE;
                case "false" -> Boolean.FALSE;
                case "null" -> null;
                default -> word;
            };
        }

        private String string() {
            StringBuilder out = new StringBuilder();
            i++;
            while (true) {
                char c = s.charAt(i++);
                if (c == '"') return out.toString();
                if (c != '\\') {
                    out.append(c);
                    continue;
                }
                char e = s.charAt(i++);
                switch (e) {
                    case 'n' -> out.append('\n');
                    case 't' -> out.append('\t');
                    case 'r' -> out.append('\r');
                    case 'b' -> out.append('\b');
                    case 'f' -> out.append('\f');
                    case 'u' -> {
                        out.append((char) Integer.parseInt(s.substring(i, i + 4), 16));
                        i += 4;
                    }
                    default -> out.append(e);
                }
            }
        }

        private String name() {
            int start = i;
            while (i < s.length() && (Character.isLetterOrDigit(s.charAt(i)) || s.charAt(i) == '_')) i++;
            if (start == i) throw new IllegalStateException("name expected at " + i);
            return s.substring(start, i);
        }

        private void skipBalanced(char open, char close) {
            int depth = 0;
            do {
                char c = s.charAt(i++);
                if (c == open) depth++;
                if (c == close) depth--;
            } while (depth > 0);
            skip();
        }

        private void expect(char c) {
            skip();
            if (peek() != c) throw new IllegalStateException("'" + c + "' expected at " + i);
            i++;
        }

        private char peek() {
            return i < s.length() ? s.charAt(i) : '\0';
        }

        private void skip() {
            while (i < s.length()) {
                char c = s.charAt(i);
                if (c == '#') {
                    while (i < s.length() && s.charAt(i) != '\n') i++;
                } else if (Character.isWhitespace(c) || c == ',' || c == '\uFEFF') {
                    i++;
                } else {
                    return;
                }
            }
        }
    }
}
