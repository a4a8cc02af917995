// A local stand-in for the app's backend: reviews, replies to them and shareable review images.
package localbackend;

import static localbackend.Store.str;
import static localbackend.Store.strings;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import javax.imageio.ImageIO;
import localbackend.GraphQL.Ctx;
import localbackend.GraphQL.Resolver;

final class ReviewsOps {

    static void register(Map<String, Resolver> fields) {
        fields.put("reviews", ReviewsOps::reviews);
        fields.put("review", ctx -> {
            Map<String, Object> review = visibleReview(ctx, str(ctx.input().get("reviewUid")));
            return review == null ? null : out(ctx, review);
        });
        fields.put("createReviewResponse", ReviewsOps::createReviewResponse);
        fields.put("reviewReelThemes", ctx -> ctx.store.value("reviewReelThemes"));
        fields.put("reviewsSettings", ReviewsOps::reviewsSettings);
        fields.put("generateImageByReview", ReviewsOps::generateImageByReview);
        fields.put("getImageByXuid", ReviewsOps::imageByXuid);
    }

    /** One page (numbered from 1) of the reviews of the named locations the user may see, newest first. */
    private static Object reviews(Ctx ctx) {
        Map<String, Object> input = ctx.input();
        List<String> locationUids = Boolean.TRUE.equals(input.get("viewAllLocations"))
            ? ctx.store.locationsOf(ctx.user).stream().map(l -> str(l.get("uid"))).toList()
            : strings(input.get("locationUids"));
        Object employee = input.get("generatedByEmployee");
        List<Map<String, Object>> matches = ctx.store.list("reviews").stream()
            .filter(r -> locationUids.contains(str(r.get("locationUid")))
                && ctx.store.canSeeLocation(ctx.user, str(r.get("locationUid"))))
            .filter(r -> employee == null || employee.equals(r.get("generatedByEmployee")))
            .sorted(Comparator.comparing((Map<String, Object> r) -> str(r.get("publishDate"))).reversed())
            .toList();
        int page = input.get("pageNumber") == null ? 1 : ((Number) input.get("pageNumber")).intValue();
        int size = input.get("pageSize") == null ? 20 : ((Number) input.get("pageSize")).intValue();
        if (page < 1 || size < 1) throw new GraphQL.Failure("pageNumber and pageSize must be positive");
        int from = Math.min(matches.size(), (page - 1) * size);
        int to = Math.min(matches.size(), from + size);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("hasAtLeastOneReview", !matches.isEmpty());
        out.put("page", page);
        out.put("reviews", matches.subList(from, to).stream().map(r -> out(ctx, r)).toList());
        return out;
    }

    private static Map<String, Object> visibleReview(Ctx ctx, String uid) {
        Map<String, Object> review = ctx.store.find("reviews", "uid", uid);
        return review != null && ctx.store.canSeeLocation(ctx.user, str(review.get("locationUid"))) ? review : null;
    }

    private static Map<String, Object> out(Ctx ctx, Map<String, Object> review) {
        Map<String, Object> out = new LinkedHashMap<>(review);
        Map<String, Object> location = ctx.store.location(str(review.get("locationUid")));
        out.put("locations", List.of(Map.of("uid", location.get("uid"), "name", location.get("name"),
            "address", location.get("formattedAddress"))));
        out.put("dedupKey", review.get("uid"));
        return out;
    }

    /** A reply by the signed-in user, added to the review's responses; needs canRespondToReviews and a body. */
    private static Object createReviewResponse(Ctx ctx) {
        Map<String, Object> input = ctx.input();
        Map<String, Object> role = ctx.store.find("roles", "slug", ctx.user.get("roleSlug"));
        if (!strings(role.get("permissions")).contains("canRespondToReviews")) {
            throw new GraphQL.Failure("Not allowed to respond to reviews");
        }
        Map<String, Object> review = visibleReview(ctx, str(input.get("reviewUid")));
        if (review == null) throw new GraphQL.Failure("Review not found");
        String body = Objects.toString(input.get("body"), "").trim();
        if (body.isEmpty()) throw new GraphQL.Failure("body must not be blank");
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("uid", UUID.randomUUID().toString());
        response.put("authorExternalId", ctx.user.get("uid"));
        response.put("authorName", ctx.user.get("firstName") + " " + ctx.user.get("lastName"));
        response.put("body", body);
        response.put("externalId", null);
        response.put("likeCount", 0);
        response.put("liked", false);
        response.put("parentResponseUid", input.get("parentResponseUid"));
        response.put("publishDate", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString());
        response.put("thirdPartyReviewId", review.get("uid"));
        response.put("responses", new ArrayList<>());
        Store.<List<Object>>cast(review.get("responses")).add(response);
        return response;
    }

    private static Object reviewsSettings(Ctx ctx) {
        List<Map<String, Object>> sites = ctx.store.list("reviewSites").stream()
            .filter(s -> ctx.store.canSeeLocation(ctx.user, str(s.get("locationUid")))).toList();
        return Map.of("__typename", "ReviewsSettings", "configuredSites", sites);
    }

    /** Draws the review as a PNG in the theme's colours, one star per rating point, and keeps it under a new xuid. */
    private static Object generateImageByReview(Ctx ctx) {
        Map<String, Object> input = ctx.input();
        String theme = str(input.get("theme"));
        boolean knownPlace = ctx.store.list("reviewSites").stream().anyMatch(s -> "google".equals(s.get("key"))
            && Objects.equals(s.get("externalId"), input.get("googlePlaceId"))
            && ctx.store.canSeeLocation(ctx.user, str(s.get("locationUid"))));
        if (!strings(ctx.store.value("reviewReelThemes")).contains(theme) || !knownPlace) {
            return Map.of("__typename", "UnexpectedResponse", "key", "invalid_input",
                "message", "Unknown theme or place", "title", "Invalid input");
        }
        Map<String, Object> review = Store.map(input.get("review"));
        int rating = review.get("rating") instanceof Number n ? Math.max(0, Math.min(5, n.intValue())) : 0;
        BufferedImage image = new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        int hue = Math.abs(theme.hashCode());
        g.setColor(new Color(hue % 200, (hue / 200) % 200, (hue / 40000) % 200));
        g.fillRect(0, 0, 300, 200);
        g.setColor(Color.YELLOW);
        for (int i = 0; i < rating; i++) g.fillOval(20 + i * 55, 20, 40, 40);
        g.setColor(Color.WHITE);
        int textLength = Objects.toString(review.get("text"), "").length();
        g.fillRect(20, 90, Math.min(260, textLength * 4), 12);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        String xuid = UUID.randomUUID().toString();
        String url = ctx.server.storeFile(ctx.request, "review-" + theme + ".png", "image/png", png.toByteArray());
        ctx.store.list("reviewImages").add(new LinkedHashMap<>(Map.of("xuid", xuid, "userUid", ctx.user.get("uid"),
            "imageUrl", url)));
        return Map.of("__typename", "XuidResponse", "xuid", xuid);
    }

    private static Object imageByXuid(Ctx ctx) {
        Map<String, Object> image = ctx.store.find("reviewImages", "xuid", ctx.input().get("xuid"));
        if (image == null || !image.get("userUid").equals(ctx.user.get("uid"))) {
            return Map.of("__typename", "UnexpectedResponse", "key", "not_found", "message", "Image not found",
                "title", "Not found");
        }
        return Map.of("__typename", "ImageByXuidResponse", "imageUrl", image.get("imageUrl"));
    }
}
