// A local stand-in for the app's backend: payments settings, limited accounts, taxes, invoices and their charges.
package localbackend;

import static localbackend.GraphQL.typed;
import static localbackend.Store.bool;
import static localbackend.Store.str;
import static localbackend.Store.strings;

import com.stripe.stripeterminal.Terminal;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import localbackend.GraphQL.Ctx;
import localbackend.GraphQL.Failure;
import localbackend.GraphQL.Resolver;

/**
 * Organization settings come from the seed's "paymentsOrganizations", each location's bank accounts,
 * flags and service charges from "paymentsLocations"; invoices go to "invoices", saved cards are in "cardsOnFile".
 * Each invoice's payment intent is made known to the Stripe Terminal stand-in, which collects it on a reader.
 */
final class PaymentsOps {

    static void register(Map<String, Resolver> fields) {
        fields.put("paymentsOrganization", PaymentsOps::paymentsOrganization);
        fields.put("paymentsPlatformLocation", PaymentsOps::platformLocation);
        fields.put("paymentsCreateLimitedAccount", PaymentsOps::createLimitedAccount);
        fields.put("getServiceChargesByLocation", ctx -> serviceCharges(ctx, locationUid(ctx)));
        fields.put("calculateTaxes", PaymentsOps::calculateTaxes);
        fields.put("paymentsCreateInvoice", PaymentsOps::createInvoice);
        fields.put("paymentsDisableInvoice", PaymentsOps::disableInvoice);
        fields.put("cardOnFile", PaymentsOps::cardOnFile);
        fields.put("paymentsChargeCardOnFile", PaymentsOps::chargeCardOnFile);
        fields.put("paymentsChargeKeyedInPaymentMethod", PaymentsOps::chargeKeyedIn);
    }

    private static Map<String, Object> settings(Ctx ctx) {
        Map<String, Object> record = ctx.store.find("paymentsOrganizations", "organizationUid",
            ctx.user.get("organizationUid"));
        return record == null ? new LinkedHashMap<>() : record;
    }

    private static Map<String, Object> paymentsLocation(Ctx ctx, String locationUid) {
        Map<String, Object> record = ctx.store.find("paymentsLocations", "locationUid", locationUid);
        return record == null ? new LinkedHashMap<>() : record;
    }

    private static String locationUid(Ctx ctx) {
        String uid = str(ctx.input().get("locationUid"));
        if (uid == null || !ctx.store.canSeeLocation(ctx.user, uid)) throw new Failure("Location not found");
        return uid;
    }

    private static Object paymentsOrganization(Ctx ctx) {
        Map<String, Object> organization = ctx.organization();
        Map<String, Object> out = new LinkedHashMap<>(settings(ctx));
        out.remove("organizationUid");
        out.put("podiumOrganizationUid", organization.get("uid"));
        out.put("podiumOrganizationName", organization.get("name"));
        out.putIfAbsent("paymentRequestLimit", 99999999);
        out.put("featureFlags", Map.of("enrolledInPodiumLite", false));
        List<Object> locations = new ArrayList<>();
        for (Map<String, Object> location : ctx.store.locationsOf(ctx.user)) {
            Map<String, Object> payments = paymentsLocation(ctx, str(location.get("uid")));
            Map<String, Object> view = new LinkedHashMap<>();
            view.put("podiumLocationUid", location.get("uid"));
            view.put("name", location.get("name"));
            view.put("address", location.get("formattedAddress"));
            view.put("stripeLocationId", payments.get("stripeLocationId"));
            view.put("accounts", payments.getOrDefault("accounts", List.of()));
            view.put("featureFlags", payments.getOrDefault("featureFlags", Map.of()));
            view.put("serviceCharges", activeCharges(payments));
            locations.add(view);
        }
        out.put("locations", locations);
        return out;
    }

    private static Object platformLocation(Ctx ctx) {
        String uid = str(ctx.input().get("locationUid"));
        Map<String, Object> location = ctx.store.location(uid);
        if (location == null || !ctx.store.canSeeLocation(ctx.user, uid)) {
            return typed("UnexpectedResponse", Map.of("key", "not_found", "message", "Location not found",
                "status", "404", "title", "Not found"));
        }
        Map<String, Object> payments = paymentsLocation(ctx, uid);
        Map<String, Object> flags = Store.map(payments.get("featureFlags"));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("__typename", "PlatformLocation");
        out.put("uid", uid);
        out.put("name", location.get("name"));
        out.put("displayName", location.get("name"));
        out.put("organizationUid", location.get("organizationUid"));
        out.put("formattedAddress", location.get("formattedAddress"));
        out.put("phoneNumber", location.get("podiumNumber"));
        out.put("timezone", location.get("timezone"));
        out.put("country", location.get("country"));
        out.put("countryLongName", "US".equals(location.get("country")) ? "United States" : location.get("country"));
        out.put("accounts", payments.getOrDefault("accounts", List.of()));
        Map<String, Object> platformFlags = new LinkedHashMap<>();
        platformFlags.put("paymentsChargebackGuaranteeEnabled", bool(flags.get("chargebackGuaranteeEnabled")));
        platformFlags.put("paymentsMobileReadersEnabled", bool(flags.get("mobileReadersEnabled")));
        platformFlags.put("paymentsStationaryReadersEnabled", bool(flags.get("stationaryReadersEnabled")));
        out.put("featureFlags", platformFlags);
        out.put("hasCreatedInvoice", ctx.store.find("invoices", "locationUid", uid) != null);
        out.put("hasMobileReader", false);
        out.put("hasReader", false);
        out.put("hasStationaryReader", false);
        out.put("readers", List.of());
        out.put("serviceCharges", activeCharges(payments));
        out.put("settings", Map.of("stripeLocationId", Objects.toString(payments.get("stripeLocationId"), "")));
        return out;
    }

    /** Opens a limited account for an organization that has none; the user must be allowed to manage payments. */
    private static Object createLimitedAccount(Ctx ctx) {
        Map<String, Object> role = ctx.store.find("roles", "slug", ctx.user.get("roleSlug"));
        if (!strings(role.get("permissions")).contains("canManagePaymentsSettings")) {
            throw new Failure("Not allowed to manage payments settings");
        }
        Map<String, Object> organization = ctx.organization();
        List<Map<String, Object>> accounts = Store.cast(organization.computeIfAbsent("paymentAccounts",
            k -> new ArrayList<>()));
        if (!accounts.isEmpty()) throw new Failure("The organization already has a payments account");
        Map<String, Object> account = new LinkedHashMap<>();
        account.put("uid", UUID.randomUUID().toString());
        account.put("name", organization.get("name"));
        account.put("country", "US");
        account.put("isLimited", true);
        account.put("affirmEnabled", false);
        account.put("chargesEnabled", true);
        accounts.add(account);
        Map<String, Object> settings = ctx.store.find("paymentsOrganizations", "organizationUid", organization.get("uid"));
        if (settings == null) {
            settings = new LinkedHashMap<>();
            settings.put("organizationUid", organization.get("uid"));
            ctx.store.list("paymentsOrganizations").add(settings);
        }
        settings.put("limitedAccountUid", account.get("uid"));
        Map<String, Object> out = new LinkedHashMap<>(account);
        out.put("__typename", "PaymentsAccount");
        return out;
    }

    private static List<Map<String, Object>> activeCharges(Map<String, Object> payments) {
        List<Map<String, Object>> charges = Store.cast(payments.getOrDefault("serviceCharges", List.of()));
        return charges.stream().filter(c -> bool(c.get("active")) && !bool(c.get("deleted"))).toList();
    }

    private static Object serviceCharges(Ctx ctx, String locationUid) {
        return Store.cast(paymentsLocation(ctx, locationUid).getOrDefault("serviceCharges", List.of()));
    }

    /** Flat charges add their amount; percentage ones their rate of the item subtotal, rounded to the cent. */
    private static Object calculateTaxes(Ctx ctx) {
        Map<String, Object> input = ctx.input();
        String uid = locationUid(ctx);
        long subtotal = 0;
        List<Object> lineItems = Store.cast(input.getOrDefault("lineItems", List.of()));
        for (Object item : lineItems) subtotal += ((Number) Store.map(item).get("amount")).longValue();
        List<String> excluded = strings(input.get("serviceChargeUidsToExclude"));
        List<Object> items = new ArrayList<>();
        long total = 0;
        for (Map<String, Object> charge : activeCharges(paymentsLocation(ctx, uid))) {
            if (excluded.contains(str(charge.get("uid")))) continue;
            long amount = "FLAT_RATE".equals(charge.get("serviceChargeType"))
                ? ((Number) charge.get("flatChargeAmount")).longValue()
                : new BigDecimal(str(charge.get("percentageChargeRate"))).multiply(BigDecimal.valueOf(subtotal))
                    .divide(BigDecimal.valueOf(100), 0, RoundingMode.HALF_UP).longValue();
            Map<String, Object> out = new LinkedHashMap<>(charge);
            out.put("amount", amount);
            items.add(out);
            total += amount;
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("serviceChargeItems", items);
        out.put("taxTotal", total);
        return out;
    }

    private static Object createInvoice(Ctx ctx) {
        Map<String, Object> input = ctx.input();
        String uid = locationUid(ctx);
        List<Object> lineItems = Store.cast(input.getOrDefault("lineItems", List.of()));
        if (lineItems.isEmpty()) throw new Failure("An invoice needs at least one line item");
        if (str(input.get("customerName")) == null || str(input.get("customerName")).isBlank()) {
            throw new Failure("customerName is required");
        }
        List<Map<String, Object>> accounts = Store.cast(paymentsLocation(ctx, uid).getOrDefault("accounts", List.of()));
        Object accountUid = input.get("accountUid");
        if (accounts.stream().noneMatch(a -> Objects.equals(a.get("uid"), accountUid) && "VERIFIED".equals(a.get("status")))) {
            throw new Failure("accountUid is not a verified account of the location");
        }
        Map<String, Object> invoice = new LinkedHashMap<>(input);
        String invoiceUid = UUID.randomUUID().toString();
        invoice.put("uid", invoiceUid);
        invoice.put("locationUid", uid);
        invoice.put("createdByUserUid", ctx.user.get("uid"));
        invoice.put("status", "SENT");
        String intentId = "pi_" + invoiceUid.replace("-", "");
        invoice.put("paymentIntentId", intentId);
        invoice.put("paymentIntentClientSecret", intentId + "_secret_" + UUID.randomUUID().toString().replace("-", ""));
        long amount = 0;
        for (Object item : lineItems) amount += ((Number) Store.map(item).get("amount")).longValue();
        Terminal.registerPaymentIntent(intentId, str(invoice.get("paymentIntentClientSecret")), amount);
        ctx.store.list("invoices").add(invoice);
        return invoice;
    }

    /** The contact's saved card at the location, found by the channel identifier (phone or email). */
    private static Object cardOnFile(Ctx ctx) {
        String uid = locationUid(ctx);
        Object identifier = ctx.input().get("contactIdentifier");
        for (Map<String, Object> card : ctx.store.list("cardsOnFile")) {
            if (uid.equals(card.get("locationUid")) && Objects.equals(identifier, card.get("contactIdentifier"))) {
                return typed("CardOnFile", card);
            }
        }
        return typed("NotFound", Map.of("message", "No card on file", "status", "404"));
    }

    private static Object chargeCardOnFile(Ctx ctx) {
        Map<String, Object> input = ctx.input();
        Map<String, Object> invoice = openInvoice(ctx, input.get("invoiceUid"));
        Map<String, Object> card = ctx.store.find("cardsOnFile", "id", input.get("paymentMethodId"));
        if (card == null || !Objects.equals(card.get("locationUid"), invoice.get("locationUid"))) {
            return typed("UnexpectedResponse", Map.of("message", "No such payment method", "status", "404"));
        }
        if (bool(card.get("expired"))) {
            return typed("UnexpectedResponse", Map.of("message", "Your card has expired", "status", "402"));
        }
        return typed("PaymentsPaymentIntent", pay(invoice, card.get("id")));
    }

    private static Object chargeKeyedIn(Ctx ctx) {
        Map<String, Object> input = ctx.input();
        return pay(openInvoice(ctx, input.get("invoiceUid")), input.get("paymentMethodId"));
    }

    private static Map<String, Object> openInvoice(Ctx ctx, Object invoiceUid) {
        Map<String, Object> invoice = ctx.store.find("invoices", "uid", invoiceUid);
        if (invoice == null || !ctx.store.canSeeLocation(ctx.user, str(invoice.get("locationUid")))) {
            throw new Failure("Invoice not found");
        }
        if (!"SENT".equals(invoice.get("status"))) throw new Failure("The invoice is " + invoice.get("status"));
        return invoice;
    }

    private static Map<String, Object> pay(Map<String, Object> invoice, Object paymentMethodId) {
        invoice.put("status", "PAID");
        invoice.put("paymentMethodId", paymentMethodId);
        Map<String, Object> intent = new LinkedHashMap<>();
        intent.put("id", invoice.get("paymentIntentId"));
        intent.put("status", "succeeded");
        intent.put("livemode", false);
        return intent;
    }

    private static Object disableInvoice(Ctx ctx) {
        Map<String, Object> invoice = ctx.store.find("invoices", "uid", ctx.input().get("invoiceUid"));
        if (invoice == null || !ctx.store.canSeeLocation(ctx.user, str(invoice.get("locationUid")))) {
            throw new Failure("Invoice not found");
        }
        invoice.put("status", "DISABLED");
        invoice.put("note", ctx.input().get("note"));
        return invoice;
    }

}
