/*
 * Declares the hook a Dagger component implements to inject InvoiceFragment's fields.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.invoice;

public interface InvoiceFragment_GeneratedInjector {
    void injectInvoiceFragment(InvoiceFragment invoiceFragment);
}
